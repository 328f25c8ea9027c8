package unnamed;

/**
 * Base of the wall banner: a banner hung on the side of a block, facing away from it, with its
 * pattern kept in a tile entity.
 */
public abstract class BlockBaseInt extends AbstractPlantBlock {
    public static final PlantTypeProperty FACING = PlantTypeProperty.create("facing", Plane.HORIZONTAL);

    protected BlockBaseInt() {
        super(Material.WOOD);
    }

    @Override
    public AxisAlignedBB getCollisionBoundingBox(World worldIn, BlockPos pos, BlockState state) {
        return null;
    }

    @Override
    public boolean isFullBlock() {
        return false;
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public boolean isPassable(BlockAccess worldIn, BlockPos pos) {
        return true;
    }

    @Override
    public Item getItem(World worldIn, BlockPos pos) {
        return Items.BANNER;
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        Direction facing = Direction.byId(meta);
        if (facing.getAxis() == Axis.Y) {
            facing = Direction.NORTH;
        }
        return this.getDefaultState().withProperty(FACING, facing);
    }

    @Override
    public int getMetaFromState(BlockState state) {
        return ((Direction) state.getValue(FACING)).getIndex();
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, FACING);
    }
}
