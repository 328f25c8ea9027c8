package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import net.minecraft.client.main.Main;

public class ChunkRenderTest {
    /** Blocks by position, air elsewhere, in full sky light. */
    private static BlockAccess world(final Map<BlockPos, BlockState> blocks) {
        return new BlockAccess() {
            public BlockState getBlockState(BlockPos pos) {
                BlockState state = blocks.get(pos);
                return state != null ? state : Blocks.AIR.getDefaultState();
            }

            public TileEntity getTileEntity(BlockPos pos) {
                return null;
            }

            public boolean isAirBlock(BlockPos pos) {
                return !blocks.containsKey(pos);
            }

            public int getCombinedLight(BlockPos pos, int minBlockLight) {
                return 15 << 20 | minBlockLight << 4;
            }

            public Biome getBiome(BlockPos pos) {
                return null;
            }

            public int getStrongPower(BlockPos pos, Direction side) {
                return 0;
            }

            public WorldType getWorldType() {
                return null;
            }

            public boolean isEmpty() {
                return blocks.isEmpty();
            }
        };
    }

    /** Builds every block as a chunk compile does and reads back the quads, 7 ints a corner. */
    private static int[] compile(Map<BlockPos, BlockState> blocks, BakedModel model) {
        VertexBuilder buffer = new VertexBuilder(4096);
        buffer.begin(VertexFormats.POSITION_BUILDER);
        for (Map.Entry<BlockPos, BlockState> block : blocks.entrySet()) {
            new BlockModelRenderer().renderBlock(world(blocks), model, block.getValue(), block.getKey(), buffer, true);
        }
        buffer.finish();
        int[] data = new int[buffer.getVertexCount() * 7];
        buffer.getByteBuffer().asIntBuffer().get(data);
        return data;
    }

    @Test
    public void aChunkWithOneBlockCompilesToItsFacesAndNoneOfTheHiddenOnes() throws Exception {
        Bootstrap.init();
        GameClient client = new GameClient(Main.parse(new String[] {"--gameDir", Files.createTempDirectory("game").toString()}));
        BakedModel stone = SimpleModelBuilder.buildModel(new TextureSprite("stone"), -1);
        for (boolean smooth : new boolean[] {true, false}) {
            client.gameSettings.smoothLighting = smooth;
            Map<BlockPos, BlockState> blocks = new HashMap<>();
            blocks.put(new BlockPos(3, 4, 5), Blocks.STONE.getDefaultState());
            assertEquals(6 * 28, compile(blocks, stone).length);

            blocks.put(new BlockPos(3, 5, 5), Blocks.STONE.getDefaultState());
            int[] data = compile(blocks, stone);
            assertEquals(10 * 28, data.length);
            // No quad lies in the plane y = 5 where the two blocks meet.
            for (int quad = 0; quad < 10; ++quad) {
                boolean inPlane = true;
                for (int corner = 0; corner < 4; ++corner) {
                    inPlane &= Float.intBitsToFloat(data[quad * 28 + corner * 7 + 1]) == 5.0F;
                }
                assertFalse(inPlane);
            }
        }
    }

    @Test
    public void aLiquidShowsItsTopBothWaysAndTheSidesNoOpaqueBlockHides() throws Exception {
        Bootstrap.init();
        GameClient client = new GameClient(Main.parse(new String[] {"--gameDir", Files.createTempDirectory("game").toString()}));
        BlockPos pos = new BlockPos(3, 4, 5);
        Map<BlockPos, BlockState> blocks = new HashMap<>();
        blocks.put(pos, Blocks.WATER.getDefaultState());
        blocks.put(pos.east(), Blocks.STONE.getDefaultState());
        blocks.put(pos.west(), Blocks.WATER.getDefaultState());
        VertexBuilder buffer = new VertexBuilder(4096);
        buffer.begin(VertexFormats.POSITION_BUILDER);
        client.getBlockRendererDispatcher().renderBlock(blocks.get(pos), pos, world(blocks), buffer);
        buffer.finish();
        // The top seen from above and from below, the bottom, and the north and south sides.
        assertEquals(5 * 4, buffer.getVertexCount());
    }

    @Test
    public void aChunkMovedWhileItsCompileIsUnderWayBuildsTheSectionItsRegionHolds() throws Exception {
        Bootstrap.init();
        new GameClient(Main.parse(new String[] {"--gameDir", Files.createTempDirectory("game").toString()}));
        World world = new World(new WorldInfo(new WorldConfig(1L, GameType.SURVIVAL, false, false, WorldType.DEFAULT), "Test"),
                new OverworldProvider(), new Profiler(), false);
        MultiplayerChunkCache chunks = new MultiplayerChunkCache(world);
        world.chunkProvider = chunks;
        chunks.loadChunk(0, 0);
        world.setBlockState(new BlockPos(3, 68, 5), Blocks.STONE.getDefaultState(), 2);
        RenderChunk chunk = new RenderChunk(world, null, new BlockPos(0, 64, 0), 0);
        chunk.newRebuildTask();
        // The render grid moves the chunk (the player's position arrives) before a worker builds it.
        chunk.setPosition(new BlockPos(160, 64, 160));
        CompiledChunk compiled = chunk.rebuild(new RenderBuffer());
        assertFalse(compiled.isLayerEmpty(Blocks.STONE.getRenderLayer()));
    }
}
