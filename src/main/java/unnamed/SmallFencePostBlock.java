/*
 * Defines a small post block that can be placed anywhere, with bounds narrower and lower than a
 * full block. It treats four specific support blocks as supports. On the server, breaking it while
 * holding shears records the mining stat and drops a dead bush; any other break is handled by the
 * parent class.
 */
package unnamed;

import java.util.Random;

public class SmallFencePostBlock extends FencePostBlock {
    protected SmallFencePostBlock() {
        super(BlockProperties.getLightLevel);
        float offset = 0.4F;

        // With offset 0.4 the box spans 0.1 to 0.9 on x and z and 0 to 0.8 on y.
        this.setBlockBounds(0.5F - offset, 0, 0.5F - offset, 0.5F + offset, 0.8F, 0.5F + offset);
    }

    @Override
    protected boolean isSupportBlock(Block block) {
        return block == Blocks.SUPPORT_1 || block == Blocks.SUPPORT_2 || block == Blocks.SUPPORT_3 || block == Blocks.SUPPORT_4;
    }

    @Override
    public boolean canPlaceBlockAt(World world, BlockPos pos) {
        return true;
    }

    @Override
    public Item getItemDropped(BlockState state, Random rand, int meta) {
        return null;
    }

    @Override
    public void harvestBlock(World world, Player player, BlockPos pos, BlockState blockState, TileEntity te) {
        // The shears branch runs only when world.isRemote is false and the held item is exactly
        // Items.SHEARS; an empty hand falls through to the parent.
        if (!world.isRemote && player.getHeldItem() != null && player.getHeldItem().getItem() == Items.SHEARS) {
            player.addStat(StatList.mineBlockStatArray[Block.getIdFromBlock(this)]);
            this.dropItems(world, pos, new ItemStack(Blocks.DEADBUSH, 1, 0));
        } else {
            super.harvestBlock(world, player, pos, blockState, te);
        }
    }
}
