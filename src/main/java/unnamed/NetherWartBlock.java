package unnamed;

import java.util.Random;

/**
 * Nether wart, grown on soul sand through four ages.
 */
public class NetherWartBlock extends FencePostBlock {
    public static final PropertyInteger AGE = PropertyInteger.create("age", 0, 3);

    public NetherWartBlock() {
        this.setDefaultState(this.blockState.getBaseState().withProperty(AGE, Integer.valueOf(0)));
        this.setTickRandomly(true);
        this.setCreativeTabs(null);
    }

    @Override
    protected boolean isSupportBlock(Block block) {
        return block == Blocks.SOUL_SAND;
    }

    @Override
    public Item getItemDropped(BlockState state, Random rand, int fortune) {
        return Items.NETHER_WART;
    }

    @Override
    public Item getItem(World worldIn, BlockPos pos) {
        return Items.NETHER_WART;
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
