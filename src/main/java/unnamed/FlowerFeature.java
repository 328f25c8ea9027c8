/*
 * Scatters tall grass around a center position. It makes 64 random tries, each placing grass only
 * on an air cell whose block below is not air, and reports success in every case.
 */
package unnamed;

import java.util.Random;

public class FlowerFeature extends Feature
{
    public boolean generate(World world, Random random, BlockPos pos)
    {
        for (int i = 0; i < 64; ++i)
        {
            // Each offset is the difference of two draws, so x and z fall in -7..7 and y in -3..3,
            // with most tries landing near the center.
            BlockPos blockpos1 = pos.offset(random.nextInt(8) - random.nextInt(8), random.nextInt(4) - random.nextInt(4), random.nextInt(8) - random.nextInt(8));

            if (world.isAirBlock(blockpos1))
            {
                BlockPos down = blockpos1.below();
                BlockState state = world.getBlockState(down);

                // Grass goes only on air cells that stand on a block.
                if (state.getBlock() != Blocks.AIR)
                {
                    world.setBlockState(blockpos1, Blocks.TALL_GRASS.getDefaultStateOrNull(), 2);
                }
            }
        }

        return true;
    }
}
