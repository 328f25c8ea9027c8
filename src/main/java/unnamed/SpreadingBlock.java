package unnamed;

/**
 * The cauldron; LEVEL is how full of water it is, from empty (0) to full (3).
 */
public class SpreadingBlock extends Block {
    public static final PropertyInteger LEVEL = PropertyInteger.create("level", 0, 3);

    public SpreadingBlock() {
        super(Material.IRON);
        this.setDefaultState(this.blockState.getBaseState().withProperty(LEVEL, Integer.valueOf(0)));
    }

    @Override
    public boolean isFullBlock() {
        return false;
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    public void setWaterLevel(World worldIn, BlockPos pos, BlockState state, int level) {
        worldIn.setBlockState(pos, state.withProperty(LEVEL, Integer.valueOf(Math.max(0, Math.min(3, level)))), 2);
    }

    @Override
    public void fillWithRain(World worldIn, BlockPos pos) {
        BlockState state = worldIn.getBlockState(pos);
        int level = ((Integer) state.getValue(LEVEL)).intValue();
        if (level < 3) {
            worldIn.setBlockState(pos, state.cycleProperty(LEVEL), 2);
        }
    }

    @Override
    public Item getItemDropped(BlockState state, java.util.Random rand, int fortune) {
        return Items.CAULDRON;
    }

    @Override
    public Item getItem(World worldIn, BlockPos pos) {
        return Items.CAULDRON;
    }

    @Override
    public int getComparatorInput(World worldIn, BlockPos pos) {
        return ((Integer) worldIn.getBlockState(pos).getValue(LEVEL)).intValue();
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        return this.getDefaultState().withProperty(LEVEL, Integer.valueOf(meta));
    }

    @Override
    public int getMetaFromState(BlockState state) {
        return ((Integer) state.getValue(LEVEL)).intValue();
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, LEVEL);
    }
}
