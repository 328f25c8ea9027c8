/*
 * Scatters short stacks of a plant around a position, making ten random tries and skipping any
 * spot that is not empty.
 */
package unnamed;

import java.util.Random;

public class ScatterFeature extends Feature {
    @Override
    public boolean generate(World iWorld, Random random, BlockPos blockPos0) {
        for (int i = 0; i < 10; ++i) {
            // Each difference of two draws gives an offset of -7 to 7 horizontally and -3 to 3
            // vertically, most often near zero.
            BlockPos blockPos1 = blockPos0.offset(random.nextInt(8) - random.nextInt(8), random.nextInt(4) - random.nextInt(4), random.nextInt(8) - random.nextInt(8));
            if (!iWorld.isEmpty(blockPos1))
                continue;
            // The height is 1 to 3. nextInt(3)+1 picks a bound of 1 to 3, then 1 + nextInt(bound)
            // favours short stacks.
            int height = 1 + random.nextInt(random.nextInt(3) + 1);
            for (int k = 0; k < height; ++k) {
                if (!Blocks.STACKING_PLANT.canPlaceBlockAt(iWorld, blockPos1))
                    continue;
                iWorld.setBlockState(blockPos1.up(k), Blocks.STACKING_PLANT.getDefaultState(), 2);
            }
        }
        return true;
    }
}
