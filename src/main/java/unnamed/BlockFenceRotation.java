package unnamed;

public class BlockFenceRotation extends FencePostBlock2
{
    /**
     * Sixteen rotation steps fill the four meta bits exactly, so meta and rotation map one to one.
     */
    public static final PropertyInteger ROTATION = PropertyInteger.create("rotation", 0, 15);

    public BlockFenceRotation()
    {
        this.setDefaultState(this.blockState.getBaseState().withProperty(ROTATION, Integer.valueOf(0)));
    }

    /**
     * Lets the block know when one of its neighbors changes. Drops the block
     * when the block below is not solid.
     */
    @Override
    public void onNeighborUpdate(World world, BlockPos pos, BlockState state, Block neighborBlock)
    {
        if (!world.getBlockState(pos.below()).getBlock().getMaterial().isSolid())
        {
            this.dropBlockAsItem(world, pos, state, 0);
            world.setBlockToAir(pos);
        }

        super.onNeighborUpdate(world, pos, state, neighborBlock);
    }

    /**
     * Convert the given metadata into a BlockState for this Block
     */
    @Override
    public BlockState getBlockById(int meta)
    {
        // Meta is used directly as the rotation. Values outside 0 to 15 are not clamped here.
        return this.getDefaultStateOrNull().withProperty(ROTATION, Integer.valueOf(meta));
    }

    /**
     * Convert the BlockState into the correct metadata value
     */
    @Override
    public int metaFromState(BlockState state)
    {
        // This is the reverse of getBlockById: rotation 15 gives meta 15.
        return ((Integer)state.getValue(ROTATION)).intValue();
    }

    @Override
    protected BlockStateContainer createStateContainer()
    {
        return new BlockStateContainer(this, ROTATION);
    }
}
