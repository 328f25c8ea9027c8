package unnamed;

/**
 * The head of an extended piston, facing the way the piston pushes. TYPE matches the piston
 * (plain or sticky); SHORT draws the rod shortened while it moves.
 */
public class PistonHead extends Block {
    public static final PlantTypeProperty FACING = PlantTypeProperty.create("facing");
    public static final PropertyEnum TYPE = PropertyEnum.create("type", PistonType.class);
    public static final BooleanProperty SHORT = BooleanProperty.create("short");

    public PistonHead() {
        super(Material.PISTON);
        this.setDefaultState(this.blockState.getBaseState().withProperty(FACING, Direction.NORTH).withProperty(TYPE, PistonType.DEFAULT).withProperty(SHORT, Boolean.valueOf(false)));
        this.setSoundType(stoneSound);
        this.setBlockHardness(0.5F);
    }

    /**
     * The facing stored in the low three bits, or null for the unused values 6 and 7.
     */
    public static Direction fromMeta(int meta) {
        int index = meta & 7;
        return index > 5 ? null : Direction.byId(index);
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
    public int quantityDropped(java.util.Random random) {
        return 0;
    }

    @Override
    public Item getItem(World worldIn, BlockPos pos) {
        return worldIn.getBlockState(pos).getValue(TYPE) == PistonType.STICKY ? Item.getItemFromBlock(Blocks.STICKY_PISTON) : Item.getItemFromBlock(Blocks.PISTON);
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        Direction facing = fromMeta(meta);
        return this.getDefaultState().withProperty(FACING, facing == null ? Direction.DOWN : facing).withProperty(TYPE, (meta & 8) > 0 ? PistonType.STICKY : PistonType.DEFAULT);
    }

    @Override
    public int getMetaFromState(BlockState state) {
        int meta = ((Direction) state.getValue(FACING)).getIndex();
        if (state.getValue(TYPE) == PistonType.STICKY) {
            meta |= 8;
        }
        return meta;
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, FACING, TYPE, SHORT);
    }
}
