package unnamed;

import java.util.Random;

/**
 * A crop on farmland. AGE 7 is ripe: a ripe crop drops its crop item, an unripe one its seed.
 * Subclasses name other seeds and crops.
 */
public class CropsBlock extends FencePostBlock {
    public static final PropertyInteger AGE = PropertyInteger.create("age", 0, 7);

    public CropsBlock() {
        this.setDefaultState(this.blockState.getBaseState().withProperty(AGE, Integer.valueOf(0)));
        this.setTickRandomly(true);
        this.setCreativeTabs(null);
    }

    @Override
    protected boolean isSupportBlock(Block block) {
        return block == Blocks.FARMLAND;
    }

    protected Item getSeed() {
        return Items.WHEAT_SEEDS;
    }

    protected Item getCrop() {
        return Items.WHEAT;
    }

    @Override
    public Item getItemDropped(BlockState state, Random rand, int fortune) {
        return ((Integer) state.getValue(AGE)).intValue() == 7 ? this.getCrop() : this.getSeed();
    }

    @Override
    public Item getItem(World worldIn, BlockPos pos) {
        return this.getSeed();
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        return this.getDefaultState().withProperty(AGE, Integer.valueOf(meta));
    }

    @Override
    public int getMetaFromState(BlockState state) {
        return ((Integer) state.getValue(AGE)).intValue();
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, AGE);
    }
}
