/*
 * A redstone power source shaped as a thin plate that must rest on a supporting block and
 * delegates the power level to subclasses through getPowerInput, getPowerValue and withPowerState.
 * Entity contact via updateConnection and scheduled ticks via updateTick both funnel into
 * updateConnectionState, which writes the new power level into the block state, notifies
 * neighbours and plays a click. While powered, the block reschedules itself every getTickDelay
 * ticks, so it keeps rechecking its input until the power drops to zero. Losing support below
 * drops it as an item.
 */
package unnamed;

import java.util.Random;

public abstract class BlockFence extends Block
{
    protected BlockFence(Material material)
    {
        super(material);
        this.setCreativeTab(CreativeTabs.REDSTONE);
        this.setOpaque(true);
    }

    @Override
    public void applyStateShape(BlockAccess access, BlockPos pos)
    {
        this.setShapeFromState(access.getBlockState(pos));
    }

    /**
     * The plate is inset by 1/16 on each horizontal side, so it spans 0.0625 to 0.9375, and it is
     * half as tall when pressed (0.03125) as when released (0.0625).
     */
    protected void setShapeFromState(BlockState state)
    {
        boolean powered = this.getPowerValue(state) > 0;
        float inset = 0.0625F;

        if (powered)
        {
            this.setBlockBounds(inset, 0.0F, inset, 1.0F - inset, 0.03125F, 1.0F - inset);
        }
        else
        {
            this.setBlockBounds(inset, 0.0F, inset, 1.0F - inset, inset, 1.0F - inset);
        }
    }

    /**
     * How many world ticks before ticking
     */
    @Override
    public int getTickDelay(World world)
    {
        return 20;
    }

    /**
     * Returns no box for this block.
     */
    @Override
    public AxisAlignedBB createTileEntity(World world, BlockPos pos, BlockState state)
    {
        return null;
    }

    @Override
    public boolean isOpaque()
    {
        return false;
    }

    /**
     * This block doesn't render as an ordinary block, so it returns False
     */
    @Override
    public boolean isNormalCube()
    {
        return false;
    }

    @Override
    public boolean canSustainCover(BlockAccess access, BlockPos pos)
    {
        return true;
    }

    @Override
    public boolean canConnect(World world, BlockPos pos)
    {
        return this.isConnectable(world, pos.below());
    }

    /**
     * Called when a neighboring block changes.
     */
    @Override
    public void onNeighborUpdate(World world, BlockPos pos, BlockState state, final Block neighborBlock)
    {
        // Support is checked only on the block directly below, so a change anywhere else never
        // removes the plate.
        if (!this.isConnectable(world, pos.below()))
        {
            this.dropBlockAsItem(world, pos, state, 0);
            world.setBlockToAir(pos);
        }
    }

    private boolean isConnectable(World world, BlockPos pos)
    {
        // This reduces to: true when World.isValidPosition accepts the position or the block there
        // is a FenceBlock.
        return !World.isValidPosition(world, pos) && !(world.getBlockState(pos).getBlock() instanceof FenceBlock) ? false : true;
    }

    /**
     * Random ticks do nothing
     */
    @Override
    public void updateRandomTick(World world, BlockPos pos, BlockState state, Random random) {}

    /**
     * Ticks the block if it's been scheduled
     */
    @Override
    public void updateTick(World world, BlockPos pos, BlockState state, Random random)
    {
        int power;

        // Only a powered plate rechecks on a tick, which lets the chain of scheduled ticks end
        // once the power reaches zero.
        if (!world.isRemote && (power = this.getPowerValue(state)) > 0)
        {
            this.updateConnectionState(world, pos, state, power);
        }
    }

    @Override
    public void updateConnection(World world, BlockPos pos, BlockState state, Entity entity)
    {
        int power;

        // Contact only starts a recheck when unpowered; while powered, the scheduled ticks do the
        // rechecking instead.
        if (!world.isRemote && (power = this.getPowerValue(state)) == 0)
        {
            this.updateConnectionState(world, pos, state, power);
        }
    }

    protected void updateConnectionState(World world, BlockPos pos, BlockState state, int oldPower)
    {
        int newPower = this.getPowerInput(world, pos);
        boolean wasPowered = oldPower > 0;
        boolean isPowered = newPower > 0;

        // The state is only rewritten when the level actually changes, so repeated checks at the
        // same power cause no neighbour updates.
        if (oldPower != newPower)
        {
            state = this.withPowerState(state, newPower);
            world.setBlockState(pos, state, 2);
            this.updateNeighbors(world, pos);
            world.markBlockRangeForRenderUpdate(pos, pos);
        }

        // The pitch of the click tells the two transitions apart: 0.5 when switching off, 0.6 when
        // switching on.
        if (!isPowered && wasPowered)
        {
            world.playSound(pos.getX() + 0.5D, pos.getY() + 0.1D, pos.getZ() + 0.5D, "random.click", 0.3F, 0.5F);
        }
        else if (isPowered && !wasPowered)
        {
            world.playSound(pos.getX() + 0.5D, pos.getY() + 0.1D, pos.getZ() + 0.5D, "random.click", 0.3F, 0.6F);
        }

        // Rescheduling on every powered check keeps updateTick running until getPowerInput returns
        // 0.
        if (isPowered)
        {
            world.scheduleUpdate(pos, this, this.getTickDelay(world));
        }
    }

    protected AxisAlignedBB getConnectionBox(BlockPos pos)
    {
        float inset = 0.125F;
        // For a plate at (10, 64, -3) this gives x 10.125 to 10.875, y 64 to 64.25 and z -2.875 to
        // -2.125.
        return new AxisAlignedBB(pos.getX() + inset, pos.getY(), pos.getZ() + inset, pos.getX() + 1 - inset, pos.getY() + 0.25D, pos.getZ() + 1 - inset);
    }

    protected abstract int getPowerInput(World world, BlockPos pos);

    protected abstract int getPowerValue(BlockState state);

    protected abstract BlockState withPowerState(BlockState state, int power);

    /**
     * Notifies the neighbors while still powered, then passes on to the
     * parent.
     */
    @Override
    public void onNeighborChanged(World world, BlockPos pos, BlockState state)
    {
        // Neighbours are notified before the parent handles the change, so blocks still see the
        // plate's power while it is being removed.
        if (this.getPowerValue(state) > 0)
        {
            this.updateNeighbors(world, pos);
        }

        super.onNeighborChanged(world, pos, state);
    }

    protected void updateNeighbors(World world, BlockPos pos)
    {
        world.notifyNeighborsOfStateChange(pos, this);
        // The block below is notified too, because getStrongPower sends power into it through the
        // UP side.
        world.notifyNeighborsOfStateChange(pos.below(), this);
    }

    /**
     * How much power this block should emit to the redstone network
     */
    @Override
    public int getWeakPower(BlockAccess access, BlockPos pos, BlockState state, Direction side)
    {
        return this.getPowerValue(state);
    }

    /**
     * How much power this block emits directly; only on the UP side
     */
    @Override
    public int getStrongPower(BlockAccess access, BlockPos pos, BlockState state, Direction side)
    {
        // Strong power goes only to the block underneath; every other side gets 0 here but still
        // receives weak power from getWeakPower.
        return side == Direction.UP ? this.getPowerValue(state) : 0;
    }

    @Override
    public boolean canProvidePower()
    {
        return true;
    }

    @Override
    public void registerBlocks()
    {
        float halfWidth = 0.5F;
        float halfHeight = 0.125F;
        float halfDepth = 0.5F;
        this.setBlockBounds(0.0F, 0.375F, 0.0F, 1.0F, 0.625F, 1.0F);
    }

    /**
     * The type of render function that is called for this block
     */
    @Override
    public int getRenderType()
    {
        return 1;
    }

    /** Other spellings of getConnectionBox: the box in which entities press the plate. */
    protected AxisAlignedBB getSensitivityBox(BlockPos pos)
    {
        return this.getConnectionBox(pos);
    }

    protected AxisAlignedBB getSensitiveAABB(BlockPos pos)
    {
        return this.getConnectionBox(pos);
    }
}
