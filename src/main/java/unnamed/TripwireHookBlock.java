package unnamed;

/**
 * A tripwire hook on the side of a block. It is ATTACHED while a tripwire runs from it and
 * POWERED while that wire is tripped.
 */
public class TripwireHookBlock extends Block {
    public static final PlantTypeProperty FACING = PlantTypeProperty.create("facing", Plane.HORIZONTAL);
    public static final BooleanProperty POWERED = BooleanProperty.create("powered");
    public static final BooleanProperty ATTACHED = BooleanProperty.create("attached");
    public static final BooleanProperty SUSPENDED = BooleanProperty.create("suspended");

    public TripwireHookBlock() {
        super(Material.CIRCUITS);
        this.setDefaultState(this.blockState.getBaseState().withProperty(FACING, Direction.NORTH).withProperty(POWERED, Boolean.valueOf(false)).withProperty(ATTACHED, Boolean.valueOf(false)).withProperty(SUSPENDED, Boolean.valueOf(false)));
        this.setCreativeTabs(CreativeTabs.REDSTONE);
        this.setTickRandomly(true);
    }

    @Override
    public BlockState getActualState(BlockState state, BlockAccess worldIn, BlockPos pos) {
        return state.withProperty(SUSPENDED, Boolean.valueOf(!World.doesBlockHaveSolidTopSurface(worldIn, pos.down())));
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
    public BlockState getStateForPlacement(World worldIn, BlockPos pos, Direction facing, float hitX, float hitY, float hitZ, int meta, LivingEntity placer) {
        BlockState state = this.getDefaultState().withProperty(POWERED, Boolean.valueOf(false)).withProperty(ATTACHED, Boolean.valueOf(false)).withProperty(SUSPENDED, Boolean.valueOf(false));
        return facing.getAxis() != Axis.Y ? state.withProperty(FACING, facing) : state;
    }

    @Override
    public int getWeakPower(BlockAccess worldIn, BlockPos pos, BlockState state, Direction side) {
        return ((Boolean) state.getValue(POWERED)).booleanValue() ? 15 : 0;
    }

    @Override
    public int getStrongPower(BlockAccess worldIn, BlockPos pos, BlockState state, Direction side) {
        return !((Boolean) state.getValue(POWERED)).booleanValue() ? 0 : (state.getValue(FACING) == side ? 15 : 0);
    }

    @Override
    public boolean canProvidePower() {
        return true;
    }

    @Override
    public RenderLayer getRenderLayer() {
        return RenderLayer.CUTOUT_MIPPED;
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        return this.getDefaultState().withProperty(FACING, Direction.byHorizontalIndex(meta & 3)).withProperty(POWERED, Boolean.valueOf((meta & 8) > 0)).withProperty(ATTACHED, Boolean.valueOf((meta & 4) > 0));
    }

    @Override
    public int getMetaFromState(BlockState state) {
        int meta = ((Direction) state.getValue(FACING)).getHorizontalIndex();
        if (((Boolean) state.getValue(POWERED)).booleanValue()) {
            meta |= 8;
        }
        if (((Boolean) state.getValue(ATTACHED)).booleanValue()) {
            meta |= 4;
        }
        return meta;
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, FACING, POWERED, ATTACHED, SUSPENDED);
    }

    /**
     * Re-reads the tripwire at distance from this hook after it changed: the hook is powered while
     * that wire is set off and not disarmed. With notify, the hook's neighbours and the block it
     * hangs on hear of a change.
     */
    public void updateHook(World world, BlockPos pos, BlockState hookState, boolean removed, boolean notify, int distance, BlockState wireState) {
        boolean powered = !removed && wireState != null && wireState.getBlock() == Blocks.TRIPWIRE
                && wireState.getValue(TripwireBlock.POWERED).booleanValue() && !wireState.getValue(TripwireBlock.DISARMED).booleanValue();
        if (hookState.getValue(POWERED).booleanValue() != powered) {
            world.setBlockState(pos, hookState.withProperty(POWERED, Boolean.valueOf(powered)), 3);
            if (notify) {
                world.notifyNeighborsOfStateChange(pos, this);
                world.notifyNeighborsOfStateChange(pos.relative(((Direction) hookState.getValue(FACING)).getOpposite()), this);
            }
        }
    }
}
