package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class MobGoalTest {
    @Test
    public void aSheepEatingGrassTurnsTheGrassBlockToDirtAndEatsTheTallGrassItStandsIn() {
        Bootstrap.init();
        World world = new World(new WorldInfo(new WorldConfig(1L, GameType.SURVIVAL, false, false, WorldType.DEFAULT), "Test"),
                new OverworldProvider(), new Profiler(), false);
        MultiplayerChunkCache chunks = new MultiplayerChunkCache(world);
        world.chunkProvider = chunks;
        chunks.loadChunk(0, 0);
        BlockPos ground = new BlockPos(0, 63, 0);
        world.setBlockState(ground, Blocks.GRASS_BLOCK.getDefaultState(), 2);
        Sheep sheep = new Sheep(world);
        sheep.setPosition(0.5D, 64.0D, 0.5D);
        EntityAIEatGrass goal = new EntityAIEatGrass(sheep);
        goal.startExecuting();
        for (int i = 0; i < 36; ++i) {
            assertSame(Blocks.GRASS_BLOCK, world.getBlockState(ground).getBlock());
            goal.updateTask();
        }
        assertSame(Blocks.DIRT, world.getBlockState(ground).getBlock());
        assertEquals(4, goal.getTickCount());

        BlockPos plant = ground.up();
        world.setBlockState(plant, Blocks.TALL_GRASS.getDefaultState().withProperty(TallGrassPlant.TYPE, TallGrassType.GRASS), 2);
        goal.startExecuting();
        for (int i = 0; i < 36; ++i) {
            goal.updateTask();
        }
        assertSame(Blocks.AIR, world.getBlockState(plant).getBlock());
    }
}
