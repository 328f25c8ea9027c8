package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class GenerationTest {
    @BeforeClass
    public static void init() {
        Bootstrap.init();
    }

    private static WorldServer world(long seed) {
        WorldInfo info = new WorldInfo(new WorldConfig(seed, GameType.SURVIVAL, true, false, WorldType.DEFAULT), "Test");
        return new WorldServer(new GameServer(), null, info, 0, new Profiler());
    }

    private static BlockState at(Chunk chunk, int x, int y, int z) {
        return chunk.getBlockState(new BlockPos(chunk.chunkX * 16 + x, y, chunk.chunkZ * 16 + z));
    }

    @Test
    public void aChunkFromTheSameSeedHasTheSameTerrainOfStoneUnderAirOnBedrock() {
        Chunk first = world(1234L).chunkProvider.provideChunk(3, -2);
        Chunk second = world(1234L).chunkProvider.provideChunk(3, -2);
        int stone = 0;
        for (int x = 0; x < 16; ++x) {
            for (int z = 0; z < 16; ++z) {
                for (int y = 0; y < 256; ++y) {
                    assertSame(at(first, x, y, z), at(second, x, y, z));
                }
                assertSame(Blocks.BEDROCK, at(first, x, 0, z).getBlock());
                assertSame(Blocks.AIR, at(first, x, 200, z).getBlock());
                for (int y = 5; y < 40; ++y) {
                    stone += at(first, x, y, z).getBlock() == Blocks.STONE ? 1 : 0;
                }
            }
        }
        assertTrue(stone > 16 * 16 * 35 / 2);
        Chunk other = world(4321L).chunkProvider.provideChunk(3, -2);
        boolean differs = false;
        for (int y = 1; y < 128 && !differs; ++y) {
            differs = at(first, 8, y, 8) != at(other, 8, y, 8);
        }
        assertTrue(differs);
    }

    @Test
    public void aChunkIsPopulatedOnceItsNeighboursExistAndGetsFeatures() {
        WorldServer world = world(1234L);
        Chunk terrain = world(1234L).chunkProvider.provideChunk(0, 0);
        Chunk chunk = world.chunkProvider.provideChunk(0, 0);
        world.chunkProvider.provideChunk(1, 0);
        world.chunkProvider.provideChunk(0, 1);
        assertFalse(chunk.isPopulated());
        world.chunkProvider.provideChunk(1, 1);
        assertTrue(chunk.isPopulated());
        int changed = 0;
        for (int x = 8; x < 16; ++x) {
            for (int z = 8; z < 16; ++z) {
                for (int y = 1; y < 256; ++y) {
                    changed += at(chunk, x, y, z) != at(terrain, x, y, z) ? 1 : 0;
                }
            }
        }
        assertTrue(changed > 0);
    }

    @Test
    public void eachBiomeKeepsTheSettingsItsClassWroteWhileItWasBuilt() {
        assertEquals(10, Biome.FOREST.getDecorator().treeCount);
        assertEquals(50, Biome.JUNGLE.getDecorator().treeCount);
        assertEquals(2, Biome.JUNGLE_EDGE.getDecorator().treeCount);
        assertEquals(-999, Biome.DESERT.getDecorator().treeCount);
        List savanna = Biome.SAVANNA.getSpawnableList(EnumCreatureType.CREATURE);
        assertEquals(1, ((SpawnEntry) savanna.get(savanna.size() - 1)).weight);
        assertSame(Horse.class, ((SpawnEntry) savanna.get(savanna.size() - 1)).entityClass);
        assertTrue(Biome.OCEAN.getSpawnableList(EnumCreatureType.CREATURE).isEmpty());
        assertEquals("Flower Forest", Biome.fromId(Biome.FOREST.id + 128).name);
        assertEquals(100, Biome.FLOWER_FOREST.getDecorator().flowerCount);
    }

    @Test
    public void aDroppedChunkIsSavedWhenTheQueueIsUnloaded() {
        List<Chunk> saved = new ArrayList<>();
        ChunkLoader loader = new ChunkLoader() {
            @Override
            public Chunk loadChunk(World world, int x, int z) {
                return null;
            }

            @Override
            public void saveChunk(World world, Chunk chunk) {
                saved.add(chunk);
            }

            @Override
            public void flush() {
            }
        };
        WorldServer world = world(1234L);
        ServerChunkProvider provider = new ServerChunkProvider(world, loader, world.provider.createDimensionView());
        Chunk chunk = provider.loadChunk(5, 5);
        provider.dropChunk(5, 5);
        assertTrue(provider.chunkExists(5, 5));
        provider.unloadQueuedChunks();
        assertFalse(provider.chunkExists(5, 5));
        assertEquals(List.of(chunk), saved);
        assertTrue(provider.saveChunks(true, null));
        assertEquals(1, saved.size());
    }

    @Test
    public void theChunksAroundAJungleTempleGenerateWithItsMossyStone() {
        WorldServer world = world(43L);
        for (int x = 9; x <= 11; ++x) {
            for (int z = -10; z <= -8; ++z) {
                world.chunkProvider.provideChunk(x, z);
            }
        }
        int mossy = 0;
        for (BlockPos pos : BlockPos.getAllInBox(new BlockPos(160, 0, -144), new BlockPos(175, 255, -129))) {
            mossy += world.getBlockState(pos).getBlock() == Blocks.MOSSY_COBBLESTONE ? 1 : 0;
        }
        assertTrue(mossy > 0);
    }

    @Test
    public void chunksWhoseStructurePiecesReachUngeneratedChunksGenerate() {
        WorldServer world = world(23757L);
        for (int x = -16; x <= 16; ++x) {
            for (int z = -16; z <= 16; ++z) {
                world.chunkProvider.provideChunk(x, z);
            }
        }
        assertTrue(world.chunkProvider.provideChunk(0, 0).isPopulated());
    }

    @Test
    public void aVillageHouseHasItsFloorOnTheGroundItIsBuiltOn() {
        WorldServer world = world(1234L);
        BoundingBox box = BoundingBox.orientedBox(8, 64, 8, 0, 0, 0, 5, 6, 5, Direction.NORTH);
        TerracePiece house = new TerracePiece(null, 0, new java.util.Random(1L), box, Direction.NORTH);
        house.generate(world, new java.util.Random(1L), new BoundingBox(0, 0, 0, 31, 255, 31));
        assertTrue(house.groundLevel > 0);
        assertEquals(house.groundLevel, house.getBoundingBox2().minY);
        int torches = 0;
        for (BlockPos pos : BlockPos.getAllInBox(new BlockPos(0, 0, 0), new BlockPos(31, 127, 31))) {
            torches += world.getBlockState(pos).getBlock() == Blocks.TORCH ? 1 : 0;
            assertFalse(world.getBlockState(pos).getBlock() == Blocks.DISPENSER);
        }
        assertEquals(1, torches);
    }

    @Test
    public void netherChunksAreMostlyNetherrackWithGravelOrSoulSandOnTheirSurface() {
        WorldInfo info = new WorldInfo(new WorldConfig(1L, GameType.SURVIVAL, true, false, WorldType.DEFAULT), "Test");
        WorldServer nether = new WorldServer(new GameServer(), null, info, -1, new Profiler());
        ChunkProvider generator = nether.provider.createDimensionView();
        int netherrack = 0;
        int air = 0;
        int surface = 0;
        for (int chunkX = -1; chunkX <= 1; ++chunkX) {
            for (int chunkZ = -1; chunkZ <= 1; ++chunkZ) {
                Chunk chunk = generator.provideChunk(chunkX, chunkZ);
                for (BlockPos pos : BlockPos.getAllInBox(new BlockPos(0, 0, 0), new BlockPos(15, 127, 15))) {
                    Block block = at(chunk, pos.getX(), pos.getY(), pos.getZ()).getBlock();
                    netherrack += block == Blocks.NETHERRACK ? 1 : 0;
                    air += block == Blocks.AIR ? 1 : 0;
                    surface += block == Blocks.GRAVEL || block == Blocks.SOUL_SAND ? 1 : 0;
                }
            }
        }
        assertTrue(netherrack + " netherrack, " + air + " air", netherrack > air);
        assertTrue(surface > 0);
    }

    @Test
    public void aBlacksmithAndALampPostAreBuiltHollowAroundWhatTheyHold() {
        WorldServer world = world(1234L);
        StructurePiece[] pieces = {
            new Blacksmith(null, 0, new java.util.Random(1L), BoundingBox.orientedBox(8, 64, 8, 0, 0, 0, 10, 6, 7, Direction.NORTH), Direction.NORTH),
            new VillageLampPost(null, 0, new java.util.Random(1L), BoundingBox.orientedBox(24, 64, 8, 0, 0, 0, 3, 4, 2, Direction.NORTH), Direction.NORTH)};
        for (StructurePiece piece : pieces) {
            piece.generate(world, new java.util.Random(1L), new BoundingBox(0, 0, 0, 31, 255, 31));
            BoundingBox box = piece.getBoundingBox2();
            int air = 0;
            for (BlockPos pos : BlockPos.getAllInBox(new BlockPos(box.minX, box.minY, box.minZ), new BlockPos(box.maxX, box.maxY, box.maxZ))) {
                air += world.isAirBlock(pos) ? 1 : 0;
            }
            assertTrue(air > 10);
        }
    }
}
