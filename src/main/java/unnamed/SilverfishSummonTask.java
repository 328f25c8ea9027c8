/*
 * Waits 20 updates after start, then scans the blocks around the silverfish, up to 5 above or
 * below and 10 along each horizontal axis, for monster egg blocks. With the mobGriefing rule on, a
 * found block is cleared to air; with it off, the block becomes the stone variant it stores. After
 * each block a coin flip may end the scan. shouldExecute stays true while the timer is positive.
 */
package unnamed;

import java.util.Random;

class SilverfishSummonTask extends AiTask {
    final Silverfish source;
    private Silverfish owner;
    private int timer;

    SilverfishSummonTask(Silverfish source) {
        super();
        this.source = source;
        this.owner = source;
    }

    public void start() {
        // Only arms the timer when idle, so repeated calls don't push the delay back.
        if (this.timer == 0) this.timer = 20;
    }

    @Override
    public boolean shouldExecute() {
        if (this.timer > 0) return true;
        else return false;
    }

    @Override
    public void updateTask() {
        // The decrement comes before the check, so from 20 the scan runs on the twentieth update.
        --this.timer;
        if (this.timer <= 0) {
            World world = this.owner.world;
            Random random = this.owner.getRandom();
            BlockPos center = new BlockPos(this.owner);

            // Offsets step outward from the centre: 0, 1, -1, 2, -2, ...
            for (int dy = 0; dy <= 5 && dy >= -5; dy = dy <= 0 ? 1 - dy : 0 - dy) {
                // The loop ends once the step leaves ±10: after 10 comes -10, then 11, which fails
                // the bound.
                for (int dx = 0; dx <= 10 && dx >= -10; dx = dx <= 0 ? 1 - dx : 0 - dx) {
                    for (int dz = 0; dz <= 10 && dz >= -10; dz = dz <= 0 ? 1 - dz : 0 - dz) {
                        BlockPos pos = center.offset(dx, dy, dz);
                        BlockState state = world.getBlockState(pos);
                        if (state.getBlock() == Blocks.MONSTER_EGG) {
                            if (world.getGameRules().getBoolean("mobGriefing")) world.setBlockToAir(pos, true);
                            else world.setBlockState(pos, ((StoneBrickVariant) state.getValue(MonsterEggBlock.VARIANT)).getDefaultState(), 3);

                            // The return leaves the whole scan, so blocks not yet reached stay as
                            // they are.
                            if (random.nextBoolean()) return;
                        }
                    }
                }
            }
        }
    }
}
