package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SpawnTest {
    @Test
    public void aNewWorldsSpawnIsOnTheGrassOnTopOfItsColumn() {
        Bootstrap.init();
        for (long seed : new long[] {1L, 1234L}) {
            WorldInfo info = new WorldInfo(new WorldConfig(seed, GameType.SURVIVAL, true, false, WorldType.DEFAULT), "Test");
            WorldServer world = new WorldServer(new GameServer(), null, info, 0, new Profiler());
            world.createSpawnPosition();
            BlockPos spawn = world.getSpawnPoint();
            assertSame(Blocks.GRASS, world.getBlockState(spawn.down()).getBlock());
            assertSame(Blocks.AIR, world.getBlockState(spawn).getBlock());
            assertSame(Blocks.AIR, world.getBlockState(spawn.up()).getBlock());
            assertEquals(spawn, world.getTopSolidOrLiquidBlock(spawn));
        }
    }

    @Test
    public void theSpawnerPlacesACreatureOnGrassInTheLightButNotInStoneOrOnBedrock() {
        Bootstrap.init();
        World world = new World(new WorldInfo(new WorldConfig(1L, GameType.SURVIVAL, false, false, WorldType.DEFAULT), "Test"),
                new OverworldProvider(), new Profiler(), false);
        MultiplayerChunkCache chunks = new MultiplayerChunkCache(world);
        world.chunkProvider = chunks;
        chunks.loadChunk(0, 0);
        world.setWorldTime(6000L);
        world.setBlockState(new BlockPos(2, 63, 2), Blocks.GRASS.getDefaultState(), 2);
        world.setBlockState(new BlockPos(5, 63, 5), Blocks.BEDROCK.getDefaultState(), 2);
        world.setBlockState(new BlockPos(8, 63, 8), Blocks.STONE.getDefaultState(), 2);
        world.setBlockState(new BlockPos(8, 64, 8), Blocks.STONE.getDefaultState(), 2);
        BlockPos onGrass = new BlockPos(2, 64, 2);
        assertTrue(MobSpawner.canSpawnAt(SpawnPlacementType.ON_GROUND, world, onGrass));
        assertFalse(MobSpawner.canSpawnAt(SpawnPlacementType.ON_GROUND, world, new BlockPos(5, 64, 5)));
        assertFalse(MobSpawner.canSpawnAt(SpawnPlacementType.ON_GROUND, world, new BlockPos(8, 64, 8)));
        Cow cow = new Cow(world);
        cow.setLocationAndAngles(2.5D, 64.0D, 2.5D, 0.0F, 0.0F);
        assertTrue(cow.getCanSpawnHere());
        assertFalse(Biome.PLAINS.getSpawnableList(EnumCreatureType.CREATURE).isEmpty());
        assertTrue(Biome.PLAINS.getSpawningChance() > 0.0F);
    }
}
