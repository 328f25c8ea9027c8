package unnamed;

/**
 * A straight rail that is POWERED while a cart stands on it.
 */
public class DetectorRailBlock extends BaseRailBlock {
    public static final PropertyEnum SHAPE = PropertyEnum.createFiltered("shape", RailShape.class, new CardinalPredicate());
    public static final BooleanProperty POWERED = BooleanProperty.create("powered");

    public DetectorRailBlock() {
        super(true);
        this.setDefaultState(this.blockState.getBaseState().withProperty(POWERED, Boolean.valueOf(false)).withProperty(SHAPE, RailShape.NORTH_SOUTH));
        this.setTickRandomly(true);
    }

    @Override
    public Property2 getShapeProperty() {
        return SHAPE;
    }

    @Override
    public boolean canProvidePower() {
        return true;
    }

    @Override
    public int getWeakPower(BlockAccess worldIn, BlockPos pos, BlockState state, Direction side) {
        return ((Boolean) state.getValue(POWERED)).booleanValue() ? 15 : 0;
    }

    @Override
    public int getStrongPower(BlockAccess worldIn, BlockPos pos, BlockState state, Direction side) {
        return !((Boolean) state.getValue(POWERED)).booleanValue() ? 0 : (side == Direction.UP ? 15 : 0);
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        return this.getDefaultState().withProperty(SHAPE, RailShape.byMetadata(meta & 7)).withProperty(POWERED, Boolean.valueOf((meta & 8) > 0));
    }

    @Override
    public int getMetaFromState(BlockState state) {
        int meta = ((RailShape) state.getValue(SHAPE)).getMetadata();
        if (((Boolean) state.getValue(POWERED)).booleanValue()) {
            meta |= 8;
        }
        return meta;
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, SHAPE, POWERED);
    }
}
