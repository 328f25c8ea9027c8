/*
 * Places the configured block in an air or fence cell that has fences directly above and below,
 * but only when exactly three horizontal neighbours are fences and the fourth is air. It returns
 * false only when a vertical or centre check fails, and true otherwise even if nothing is placed.
 */
package unnamed;

import java.util.Random;

public class SupportedBlockGenerator extends Feature {
    private Block block;

    public SupportedBlockGenerator(Block block) {
        this.block = block;
    }

    @Override
    public boolean place(World world, Random random, BlockPos pos) {
        if (world.getBlockState(pos.above()).getBlock() != Blocks.fence) {
            return false;
        }
        if (world.getBlockState(pos.below()).getBlock() != Blocks.fence) {
            return false;
        }
        if (world.getBlockState(pos).getBlock().getMaterial() != Material.AIR &&
            world.getBlockState(pos).getBlock() != Blocks.fence) {
            return false;
        }

        // Counts fence neighbours; i1 below counts air neighbours separately.
        int i = 0;
        if (world.getBlockState(pos.west()).getBlock() == Blocks.fence) ++i;
        if (world.getBlockState(pos.east()).getBlock() == Blocks.fence) ++i;
        if (world.getBlockState(pos.north()).getBlock() == Blocks.fence) ++i;
        if (world.getBlockState(pos.south()).getBlock() == Blocks.fence) ++i;
        int i1 = 0;
        if (world.isAirBlock(pos.west())) ++i1;
        if (world.isAirBlock(pos.east())) ++i1;
        if (world.isAirBlock(pos.north())) ++i1;
        if (world.isAirBlock(pos.south())) ++i1;
        // Fences west, east and north with air south give i 3 and i1 1, so the block is set and
        // ticked once.
        if (i == 3 && i1 == 1) {
            world.setBlockState(pos, this.block.getDefaultStateOrNull(), 2);
            world.tickBlock(this.block, pos, random);
        }

        return true;
    }
}
