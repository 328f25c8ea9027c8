package unnamed;

/**
 * The redstone repeater, registered twice: unpowered and powered. DELAY is its setting of one to
 * four steps of two ticks each.
 */
public class RepeaterBlock extends DiodeBlock {
    public static final BooleanProperty LOCKED = BooleanProperty.create("locked");
    public static final PropertyInteger DELAY = PropertyInteger.create("delay", 1, 4);
    private final boolean isRepeaterPowered;

    public RepeaterBlock(boolean powered) {
        super(powered);
        this.isRepeaterPowered = powered;
        this.setDefaultState(this.blockState.getBaseState().withProperty(FACING, Direction.NORTH).withProperty(DELAY, Integer.valueOf(1)).withProperty(LOCKED, Boolean.valueOf(false)));
    }

    @Override
    protected int delayFor(BlockState state) {
        return ((Integer) state.getValue(DELAY)).intValue() * 2;
    }

    @Override
    protected BlockState getOnState(BlockState state) {
        return Blocks.POWERED_REPEATER.getDefaultState().withProperty(FACING, state.getValue(FACING)).withProperty(DELAY, state.getValue(DELAY)).withProperty(LOCKED, state.getValue(LOCKED));
    }

    @Override
    protected BlockState getOffState(BlockState state) {
        return Blocks.UNPOWERED_REPEATER.getDefaultState().withProperty(FACING, state.getValue(FACING)).withProperty(DELAY, state.getValue(DELAY)).withProperty(LOCKED, state.getValue(LOCKED));
    }

    @Override
    public boolean onBlockActivated(World worldIn, BlockPos pos, BlockState state, Player playerIn, Direction facing, float hitX, float hitY, float hitZ) {
        worldIn.setBlockState(pos, state.cycleProperty(DELAY), 3);
        return true;
    }

    @Override
    public Item getItemDropped(BlockState state, java.util.Random rand, int fortune) {
        return Items.REPEATER;
    }

    @Override
    public Item getItem(World worldIn, BlockPos pos) {
        return Items.REPEATER;
    }

    public boolean isPowered() {
        return this.isRepeaterPowered;
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        return this.getDefaultState().withProperty(FACING, Direction.byHorizontalIndex(meta)).withProperty(LOCKED, Boolean.valueOf(false)).withProperty(DELAY, Integer.valueOf(1 + (meta >> 2)));
    }

    @Override
    public int getMetaFromState(BlockState state) {
        return ((Direction) state.getValue(FACING)).getHorizontalIndex() | ((Integer) state.getValue(DELAY)).intValue() - 1 << 2;
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, FACING, DELAY, LOCKED);
    }
}
