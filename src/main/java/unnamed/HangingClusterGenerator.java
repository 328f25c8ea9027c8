/*
 * Grows a hanging cluster downward from an air position that sits directly under a COOKED_FISH
 * block, placing BONE there first. It then makes 1500 random tries in a box reaching 7 blocks each
 * way horizontally and up to 11 below. It fills an air cell with BONE only when exactly one
 * neighbour is already BONE, so the cluster branches into strands. It returns false without
 * changes when the start conditions fail.
 */
package unnamed;

import java.util.Random;

public class HangingClusterGenerator extends Feature {

    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        int i;

        BlockPos pos1;

        if (!world.isAir(pos)) {
            return false;
        } else if (world.getBlockState(pos.above()).getBlock() != Blocks.COOKED_FISH) {
            return false;
        } else {
            world.setBlock(pos, Blocks.BONE.getDefaultStateOrNull(), 2);

            for (i = 0; i < 1500; ++i) {
                pos1 = pos.offset(random.nextInt(8) - random.nextInt(8), -random.nextInt(12), random.nextInt(8) - random.nextInt(8));
                if (world.getBlockState(pos1).getBlock().getMaterial() == BlockProperties.AIR) {
                    int j = 0;
                    Direction[] directions = Direction.values();
                    for (Direction direction : directions) {
                        if (world.getBlockState(pos1.relative(direction)).getBlock() == Blocks.BONE) {
                            ++j;
                        }
                        // Counting stops at two, because the cell is rejected as soon as more than
                        // one BONE neighbour is found.
                        if (j > 1) {
                            break;
                        }
                    }

                    if (j == 1) {
                        world.setBlock(pos1, Blocks.BONE.getDefaultStateOrNull(), 2);
                    }
                }
            }

            return true;
        }
    }

}
