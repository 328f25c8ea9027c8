package unnamed;

/**
 * The standing banner: a post turned to one of sixteen ROTATION steps, its pattern kept in a tile
 * entity.
 */
public class PowerLevelBlock extends AbstractPlantBlock {
    public static final PropertyInteger ROTATION = PropertyInteger.create("rotation", 0, 15);

    public PowerLevelBlock() {
        super(Material.WOOD);
        this.setDefaultState(this.blockState.getBaseState().withProperty(ROTATION, Integer.valueOf(0)));
        float half = 0.25F;
        this.setBlockBounds(0.5F - half, 0.0F, 0.5F - half, 0.5F + half, 1.0F, 0.5F + half);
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
        return this.getDefaultState().withProperty(ROTATION, Integer.valueOf(meta));
    }

    @Override
    public int getMetaFromState(BlockState state) {
        return ((Integer) state.getValue(ROTATION)).intValue();
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, ROTATION);
    }
}
