/*
 * Feature that places a given block at a position only when the position is air or already the
 * enclosing block, the block above is the enclosing block, and enough of the five other neighbours
 * are enclosing blocks; after placing, it asks the world to tick the new block.
 */
package unnamed;

import java.util.Random;

public class SpringGenerator extends Feature
{
    private final Block block;
    private final boolean requireSoil;

    public SpringGenerator(Block blockIn, boolean requireSoilIn)
    {
        this.block = blockIn;
        this.requireSoil = requireSoilIn;
    }

    @Override
    public boolean generate(World worldIn, Random rand, BlockPos position)
    {
        // The block above must be the enclosing block; otherwise nothing else is checked and false
        // is returned.
        if (worldIn.getBlockState(position.above()).getBlock() != Blocks.ENCLOSING_BLOCK)
        {
            return false;
        }
        else if (worldIn.getBlockState(position).getBlock().getMaterial() != Material.AIR && worldIn.getBlockState(position).getBlock() != Blocks.ENCLOSING_BLOCK)
        {
            return false;
        }
        else
        {
            // Counts enclosing blocks on the four horizontal sides and below; above is already
            // known to match, so i ranges from 0 to 5.
            int i = 0;

            if (worldIn.getBlockState(position.west()).getBlock() == Blocks.ENCLOSING_BLOCK)
            {
                ++i;
            }

            if (worldIn.getBlockState(position.east()).getBlock() == Blocks.ENCLOSING_BLOCK)
            {
                ++i;
            }

            if (worldIn.getBlockState(position.north()).getBlock() == Blocks.ENCLOSING_BLOCK)
            {
                ++i;
            }

            if (worldIn.getBlockState(position.south()).getBlock() == Blocks.ENCLOSING_BLOCK)
            {
                ++i;
            }

            if (worldIn.getBlockState(position.below()).getBlock() == Blocks.ENCLOSING_BLOCK)
            {
                ++i;
            }

            // Counts air on the same five sides; a side holding any other block counts in neither
            // tally, so four enclosing sides and one solid side give i 4, j 0 and no placement.
            int j = 0;

            if (worldIn.isAirBlock(position.west()))
            {
                ++j;
            }

            if (worldIn.isAirBlock(position.east()))
            {
                ++j;
            }

            if (worldIn.isAirBlock(position.north()))
            {
                ++j;
            }

            if (worldIn.isAirBlock(position.south()))
            {
                ++j;
            }

            if (worldIn.isAirBlock(position.below()))
            {
                ++j;
            }

            // Place when fully enclosed, or with exactly one open side unless requireSoil is set
            if (!this.requireSoil && i == 4 && j == 1 || i == 5)
            {
                // Reached whenever i is 5 regardless of requireSoil, since && binds before ||; the
                // new block is then ticked at this position.
                worldIn.setBlockState(position, this.block.getDefaultStateOrNull(), 2);
                worldIn.updateBlockTick(this.block, position, rand);
            }

            // True once the two opening checks pass, even if no block was placed.
            return true;
        }
    }
}
