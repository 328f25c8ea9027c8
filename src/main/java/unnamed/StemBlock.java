package unnamed;

import java.util.Random;

/**
 * The stem of a pumpkin or melon. It grows through AGE 0 to 7 and, once a fruit sits beside it,
 * bends toward it (FACING; UP while it stands free).
 */
public class StemBlock extends FencePostBlock {
    public static final PropertyInteger AGE = PropertyInteger.create("age", 0, 7);
    public static final PlantTypeProperty FACING = PlantTypeProperty.create("facing", new NotDownPredicate());
    private final Block crop;

    public StemBlock(Block crop) {
        this.setDefaultState(this.blockState.getBaseState().withProperty(AGE, Integer.valueOf(0)).withProperty(FACING, Direction.UP));
        this.crop = crop;
        this.setTickRandomly(true);
        this.setCreativeTabs(null);
    }

    @Override
    protected boolean isSupportBlock(Block block) {
        return block == Blocks.FARMLAND;
    }

    @Override
    public BlockState getActualState(BlockState state, BlockAccess worldIn, BlockPos pos) {
        state = state.withProperty(FACING, Direction.UP);
        for (Direction side : Plane.HORIZONTAL) {
            if (worldIn.getBlockState(pos.offset(side)).getBlock() == this.crop) {
                state = state.withProperty(FACING, side);
                break;
            }
        }
        return state;
    }

    @Override
    public Item getItemDropped(BlockState state, Random rand, int fortune) {
        return null;
    }

    @Override
    public Item getItem(World worldIn, BlockPos pos) {
        return this.crop == Blocks.PUMPKIN ? Items.PUMPKIN_SEEDS : (this.crop == Blocks.MELON_BLOCK ? Items.MELON_SEEDS : null);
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
        return new BlockStateContainer(this, AGE, FACING);
    }
}
