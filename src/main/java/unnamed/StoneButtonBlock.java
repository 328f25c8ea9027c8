package unnamed;

/**
 * A button on the face of a block (FACING points away from that block). Pressing it makes it
 * POWERED for a while and it gives a strong signal to the block behind it. WoodButtonBlock is
 * the wooden kind, which stays pressed longer.
 */
public class StoneButtonBlock extends Block {
    public static final PlantTypeProperty FACING = PlantTypeProperty.create("facing");
    public static final BooleanProperty POWERED = BooleanProperty.create("powered");
    private final boolean wooden;

    public StoneButtonBlock() {
        this(false);
    }

    protected StoneButtonBlock(boolean wooden) {
        super(Material.CIRCUITS);
        this.setDefaultState(this.blockState.getBaseState().withProperty(FACING, Direction.NORTH).withProperty(POWERED, Boolean.valueOf(false)));
        this.setTickRandomly(true);
        this.setCreativeTabs(CreativeTabs.REDSTONE);
        this.wooden = wooden;
    }

    @Override
    public AxisAlignedBB getCollisionBoundingBox(World worldIn, BlockPos pos, BlockState state) {
        return null;
    }

    @Override
    public int tickRate(World worldIn) {
        return this.wooden ? 30 : 20;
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
        return this.getDefaultState().withProperty(FACING, facing).withProperty(POWERED, Boolean.valueOf(false));
    }

    @Override
    public boolean onBlockActivated(World worldIn, BlockPos pos, BlockState state, Player playerIn, Direction facing, float hitX, float hitY, float hitZ) {
        if (((Boolean) state.getValue(POWERED)).booleanValue()) {
            return true;
        }
        worldIn.setBlockState(pos, state.withProperty(POWERED, Boolean.valueOf(true)), 3);
        this.notifyNeighbors(worldIn, pos, (Direction) state.getValue(FACING));
        worldIn.scheduleUpdate(pos, this, this.tickRate(worldIn));
        return true;
    }

    @Override
    public void updateTick(World worldIn, BlockPos pos, BlockState state, java.util.Random rand) {
        if (!worldIn.isRemote && ((Boolean) state.getValue(POWERED)).booleanValue()) {
            worldIn.setBlockState(pos, state.withProperty(POWERED, Boolean.valueOf(false)));
            this.notifyNeighbors(worldIn, pos, (Direction) state.getValue(FACING));
        }
    }

    private void notifyNeighbors(World worldIn, BlockPos pos, Direction facing) {
        worldIn.notifyNeighborsOfStateChange(pos, this);
        worldIn.notifyNeighborsOfStateChange(pos.offset(facing.getOpposite()), this);
    }

    @Override
    public void breakBlock(World worldIn, BlockPos pos, BlockState state) {
        if (((Boolean) state.getValue(POWERED)).booleanValue()) {
            this.notifyNeighbors(worldIn, pos, (Direction) state.getValue(FACING));
        }
        super.breakBlock(worldIn, pos, state);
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
    public BlockState getStateFromMeta(int meta) {
        return this.getDefaultState().withProperty(FACING, Direction.byId(meta & 7)).withProperty(POWERED, Boolean.valueOf((meta & 8) > 0));
    }

    @Override
    public int getMetaFromState(BlockState state) {
        int meta = ((Direction) state.getValue(FACING)).getIndex();
        if (((Boolean) state.getValue(POWERED)).booleanValue()) {
            meta |= 8;
        }
        return meta;
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, FACING, POWERED);
    }
}
