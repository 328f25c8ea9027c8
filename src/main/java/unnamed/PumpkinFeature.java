package unnamed;

import java.util.Random;

public class PumpkinFeature extends Feature {

    @Override
    public boolean place(World worldIn, Random rand, BlockPos position) {
        // 64 tries. Each offset is a difference of two draws: -7..7 horizontally, -3..3
        // vertically, clustered near the origin.
        for (int i = 0; i < 64; ++i) {
            BlockPos blockpos = position.offset(
                    rand.nextInt(8) - rand.nextInt(8),
                    rand.nextInt(4) - rand.nextInt(4),
                    rand.nextInt(8) - rand.nextInt(8));

            if (worldIn.isLoaded(blockpos) && worldIn.getBlockState(blockpos.below()).getBlock() == Blocks.SURFACE
                    && Blocks.PUMPKIN.isValidBlock(worldIn, blockpos)) {
                worldIn.setBlockState(
                        blockpos,
                        Blocks.PUMPKIN.getDefaultStateOrNull().withProperty(BlockPumpkin.FACING,
                                Direction.HORIZONTAL.randomDirection(rand)), 2);
            }
        }

        // Returns true even when nothing was placed.
        return true;
    }

}
