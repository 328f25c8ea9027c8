package unnamed;

import java.util.Random;

public class IceSpikeFeature extends Feature
{
    @Override
    public boolean place(World world, Random random, BlockPos pos)
    {
        // Growth needs an air cell with martian sand directly above it.
        if (!world.isAirBlock(pos))
        {
            return false;
        }

        if (world.getBlockState(pos.above()).getBlock() != Blocks.MARTIAN_SAND)
        {
            return false;
        }
        else
        {
            world.setBlockState(pos, Blocks.ICE.getDefaultState(), 2);

            for (int i = 0; i < 1500; ++i)
            {
                // x and z offsets are each -7 to +7, clustered toward 0. y is -11 to 0.
                BlockPos blockpos = pos.offset(random.nextInt(8) - random.nextInt(8), -random.nextInt(12), random.nextInt(8) - random.nextInt(8));

                if (world.getBlockState(blockpos).getBlock().getMaterial() == Material.AIR)
                {
                    int j = 0;

                    for (Direction enumfacing : Direction.values())
                    {
                        if (world.getBlockState(blockpos.relative(enumfacing)).getBlock() == Blocks.ICE)
                        {
                            ++j;
                        }

                        if (j > 1)
                        {
                            break;
                        }
                    }

                    // Ice is added only where exactly one face touches ice. This grows thin
                    // strands instead of filled clumps. The break skips further checks once two
                    // are found.
                    if (j == 1)
                    {
                        world.setBlockState(blockpos, Blocks.ICE.getDefaultState(), 2);
                    }
                }
            }

            return true;
        }
    }
}
