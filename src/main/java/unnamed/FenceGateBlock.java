package unnamed;

/**
 * A fence gate: it faces across the fence line, swings OPEN on use or while POWERED, and sits
 * lower (IN_WALL) between two walls.
 */
public class FenceGateBlock extends DirectionalBlock {
    public static final BooleanProperty OPEN = BooleanProperty.create("open");
    public static final BooleanProperty POWERED = BooleanProperty.create("powered");
    public static final BooleanProperty IN_WALL = BooleanProperty.create("in_wall");

    public FenceGateBlock() {
        super(Material.WOOD);
        this.setDefaultState(this.blockState.getBaseState().withProperty(OPEN, Boolean.valueOf(false)).withProperty(POWERED, Boolean.valueOf(false)).withProperty(IN_WALL, Boolean.valueOf(false)));
        this.setCreativeTabs(CreativeTabs.REDSTONE);
    }

    @Override
    public BlockState getActualState(BlockState state, BlockAccess worldIn, BlockPos pos) {
        Axis axis = ((Direction) state.getValue(FACING)).getAxis();
        boolean inWall = axis == Axis.Z && (worldIn.getBlockState(pos.west()).getBlock() == Blocks.COBBLESTONE_WALL || worldIn.getBlockState(pos.east()).getBlock() == Blocks.COBBLESTONE_WALL)
                || axis == Axis.X && (worldIn.getBlockState(pos.north()).getBlock() == Blocks.COBBLESTONE_WALL || worldIn.getBlockState(pos.south()).getBlock() == Blocks.COBBLESTONE_WALL);
        return state.withProperty(IN_WALL, Boolean.valueOf(inWall));
    }

    @Override
    public AxisAlignedBB getCollisionBoundingBox(World worldIn, BlockPos pos, BlockState state) {
        if (((Boolean) state.getValue(OPEN)).booleanValue()) {
            return null;
        }
        return super.getCollisionBoundingBox(worldIn, pos, state);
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
        return ((Boolean) worldIn.getBlockState(pos).getValue(OPEN)).booleanValue();
    }

    @Override
    public BlockState getStateForPlacement(World worldIn, BlockPos pos, Direction facing, float hitX, float hitY, float hitZ, int meta, LivingEntity placer) {
        return this.getDefaultState().withProperty(FACING, Direction.fromAngle((double) placer.rotationYaw));
    }

    @Override
    public boolean onBlockActivated(World worldIn, BlockPos pos, BlockState state, Player playerIn, Direction facing, float hitX, float hitY, float hitZ) {
        worldIn.setBlockState(pos, state.cycleProperty(OPEN), 2);
        return true;
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        return this.getDefaultState().withProperty(FACING, Direction.byHorizontalIndex(meta)).withProperty(OPEN, Boolean.valueOf((meta & 4) != 0)).withProperty(POWERED, Boolean.valueOf((meta & 8) != 0));
    }

    @Override
    public int getMetaFromState(BlockState state) {
        int meta = ((Direction) state.getValue(FACING)).getHorizontalIndex();
        if (((Boolean) state.getValue(POWERED)).booleanValue()) {
            meta |= 8;
        }
        if (((Boolean) state.getValue(OPEN)).booleanValue()) {
            meta |= 4;
        }
        return meta;
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, FACING, OPEN, POWERED, IN_WALL);
    }
}
