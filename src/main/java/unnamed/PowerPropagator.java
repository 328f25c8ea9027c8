/*
 * A dispenser that pushes items one at a time into an inventory in front of it. When there is
 * none, it falls back to a default dispense behavior that it uses for every item.
 */
package unnamed;

public class PowerPropagator extends BlockDispenser
{
    private final DispenseBehavior powerTable = new DefaultDispenseBehavior();

    @Override
    protected DispenseBehavior getBehavior(ItemStack itemstack)
    {
        return powerTable;
    }

    @Override
    public TileEntity createFeature(World world, int i)
    {
        return new PropagatorTileEntity();
    }

    @Override
    protected void dispense(World world, BlockPos blockpos)
    {
        WorldBlockSource worldpos = new WorldBlockSource(world, blockpos);
        TileEntityDispenser tileentitydispenser = (TileEntityDispenser)worldpos.getTileEntity();
        if (tileentitydispenser != null)
        {
            int i = tileentitydispenser.pickSlot();
            if (i < 0)
            {
                // A negative slot index skips dispensing; the block only plays world event 1001.
                world.playEvent(1001, blockpos, 0);
            } else
            {
                ItemStack itemstack = tileentitydispenser.getStack(i);
                if (itemstack != null)
                {
                    Direction enumfacing = (Direction)world.getBlockState(blockpos).getValue(FACING);
                    BlockPos blockpos1 = blockpos.relative(enumfacing);
                    Inventory iinventory = HopperBlockEntity.getInventoryAt(world, blockpos1.getX(), blockpos1.getY(), blockpos1.getZ());
                    if (iinventory == null)
                    {
                        // With no inventory ahead, the default behavior dispenses, and a returned
                        // stack of count 0 is stored as null so the slot empties.
                        itemstack = powerTable.dispense(worldpos, itemstack);
                        if (itemstack != null && itemstack.count == 0)
                        {
                            itemstack = null;
                        }
                    } else
                    if (HopperBlockEntity.insertStack(iinventory, itemstack.copy().splitStack(1), enumfacing.getOpposite()) == null)
                    {
                        // Reached when insertStack returned null for a one-item split taken from a
                        // copy, so the slot's stack was untouched until now. The slot now drops by
                        // one: 5 becomes 4, and 1 becomes null.
                        itemstack = itemstack.copy();
                        if (--itemstack.count == 0)
                        {
                            itemstack = null;
                        }
                    } else
                    {
                        // When the insert fails, the slot gets back an unchanged copy.
                        itemstack = itemstack.copy();
                    }
                    tileentitydispenser.setStack(i, itemstack);
                }
            }
        }
    }
}
