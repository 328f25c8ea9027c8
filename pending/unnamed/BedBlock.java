package unnamed;

/**
 * A bed, two blocks long, facing from its foot toward its head; OCCUPIED while someone sleeps in
 * it.
 */
public class BedBlock extends DirectionalBlock {
    public static final BooleanProperty OCCUPIED = BooleanProperty.create("occupied");

    public BedBlock() {
        super(Material.CLOTH);
        this.setDefaultState(this.blockState.getBaseState().withProperty(OCCUPIED, Boolean.valueOf(false)));
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.5625F, 1.0F);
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
    public Item getItemDropped(BlockState state, java.util.Random rand, int fortune) {
        return Items.BED;
    }

    @Override
    public Item getItem(World worldIn, BlockPos pos) {
        return Items.BED;
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        return this.getDefaultState().withProperty(FACING, Direction.byHorizontalIndex(meta)).withProperty(OCCUPIED, Boolean.valueOf((meta & 4) > 0));
    }

    @Override
    public int getMetaFromState(BlockState state) {
        int meta = ((Direction) state.getValue(FACING)).getHorizontalIndex();
        if (((Boolean) state.getValue(OCCUPIED)).booleanValue()) {
            meta |= 4;
        }
        return meta;
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, FACING, OCCUPIED);
    }
}
