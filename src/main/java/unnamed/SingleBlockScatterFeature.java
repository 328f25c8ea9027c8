package unnamed;

import java.util.Random;

public class SingleBlockScatterFeature extends Feature {
    /**
     * Places the feature at locations sourced from the supplied <code>BlockPos</code>.
     *
     * @param iWorld      The world used for checking and placing blocks.
     * @param random      The random number generator used for placement.
     * @param blockPos0 The block position this feature may be placed around.
     * @return Always true.
     */
    @Override
    public boolean generate(World iWorld, Random random, BlockPos blockPos0) {
        // Ten attempts, each at a spot within -7..7 on X and Z and -3..3 on Y, denser near the
        // centre.
        for (int i = 0; i < 10; ++i) {
            int x = blockPos0.getX() + random.nextInt(8) - random.nextInt(8);
            int y = blockPos0.getY() + random.nextInt(4) - random.nextInt(4);
            int z = blockPos0.getZ() + random.nextInt(8) - random.nextInt(8);
            // Places only into empty positions where the block can stay; failed attempts are not
            // retried.
            if (iWorld.isEmpty(new BlockPos(x, y, z))) {
                if (Blocks.SCATTER_BLOCK.canBlockStay(iWorld, new BlockPos(x, y, z))) {
                    iWorld.setBlockState(new BlockPos(x, y, z), Blocks.SCATTER_BLOCK.getDefaultState(), 2);
                }
            }
        }
        return true;
    }
}
