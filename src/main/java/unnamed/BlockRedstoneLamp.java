/*
 * A redstone lamp made of two block instances, one built with powered true and one with false,
 * that swap places as the block's power changes. onBlockAdded corrects a lamp placed in the wrong
 * state, onNeighborChanged lights it at once but only schedules turning it off, and updateTick
 * carries out that delayed turn-off.
 */
package unnamed;

import java.util.Random;

public class BlockRedstoneLamp extends Block {

    private final boolean powered;

    public BlockRedstoneLamp(boolean powered) {
        super(Material.REDSTONE_LIGHT);
        this.powered = powered;

        if (powered) {
            // Only the powered variant gives off light.
            this.setLightLevel(1.0F);
        }
    }

    @Override
    public void onBlockAdded(World world, BlockPos pos, BlockState state) {
        // All state swaps run only where isRemote is false.
        if (!world.isRemote) {
            if (this.powered && !world.isBlockPowered(pos)) {
                world.setBlockState(pos, Blocks.REDSTONE_LAMP.getDefaultStateOrNull(), 2);
            } else if (!this.powered && world.isBlockPowered(pos)) {
                world.setBlockState(pos, Blocks.REDSTONE_LAMP_LIT.getDefaultStateOrNull(), 2);
            }
        }
    }

    @Override
    public void onNeighborChanged(World worldIn, BlockPos pos, BlockState state, Block block) {
        if (!worldIn.isRemote) {
            if (this.powered && !worldIn.isBlockPowered(pos)) {
                // Turning off waits 4 ticks; updateTick checks power again, so a signal that comes
                // back in time keeps the lamp lit.
                worldIn.scheduleUpdate(pos, this, 4);
            } else if (!this.powered && worldIn.isBlockPowered(pos)) {
                worldIn.setBlockState(pos, Blocks.REDSTONE_LAMP_LIT.getDefaultStateOrNull(), 2);
            }
        }
    }

    @Override
    public void updateTick(World world, BlockPos pos, BlockState state, Random rand) {
        if (!world.isRemote && this.powered && !world.isBlockPowered(pos)) {
            world.setBlockState(pos, Blocks.REDSTONE_LAMP.getDefaultStateOrNull(), 2);
        }
    }

    @Override
    public Item getItemDropped(BlockState state, Random rand, int fortune) {
        // Both variants drop the unlit lamp.
        return Item.getItemFromBlock(Blocks.REDSTONE_LAMP);
    }

    @Override
    public Item getFaceShape(World world, BlockPos pos) {
        return Item.getItemFromBlock(Blocks.REDSTONE_LAMP);
    }

    @Override
    protected ItemStack createTileEntity(BlockState blockState)
    {
        return new ItemStack(Blocks.REDSTONE_LAMP);
    }
}
