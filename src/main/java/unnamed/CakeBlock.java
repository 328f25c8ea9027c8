package unnamed;

import java.util.Random;

/**
 * A cake. Each use takes one bite (BITES counts them); the seventh bite finishes it.
 */
public class CakeBlock extends Block {
    public static final PropertyInteger BITES = PropertyInteger.create("bites", 0, 6);

    public CakeBlock() {
        super(Material.CAKE);
        this.setDefaultState(this.blockState.getBaseState().withProperty(BITES, Integer.valueOf(0)));
        this.setTickRandomly(true);
    }

    @Override
    public boolean onBlockActivated(World worldIn, BlockPos pos, BlockState state, Player playerIn, Direction facing, float hitX, float hitY, float hitZ) {
        int bites = ((Integer) state.getValue(BITES)).intValue();
        if (bites < 6) {
            worldIn.setBlockState(pos, state.withProperty(BITES, Integer.valueOf(bites + 1)), 3);
        } else {
            worldIn.setBlockToAir(pos);
        }
        return true;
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
    public int quantityDropped(Random random) {
        return 0;
    }

    @Override
    public Item getItem(World worldIn, BlockPos pos) {
        return Items.CAKE;
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        return this.getDefaultState().withProperty(BITES, Integer.valueOf(meta));
    }

    @Override
    public int getMetaFromState(BlockState state) {
        return ((Integer) state.getValue(BITES)).intValue();
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, BITES);
    }
}
