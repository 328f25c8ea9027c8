package unnamed;

import java.util.Random;

/**
 * Sugar cane (reeds): no collision, breaks into the reeds item.
 */
public class SugarCaneBlock extends Block {
    public static final PropertyInteger AGE = PropertyInteger.create("age", 0, 15);

    public SugarCaneBlock() {
        super(Material.PLANTS);
        this.setDefaultState(this.blockState.getBaseState().withProperty(AGE, Integer.valueOf(0)));
        this.setTickRandomly(true);
    }

    @Override
    public AxisAlignedBB getCollisionBoundingBox(World worldIn, BlockPos pos, BlockState state) {
        return null;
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
    public RenderLayer getRenderLayer() {
        return RenderLayer.CUTOUT;
    }

    @Override
    public Item getItemDropped(BlockState state, Random rand, int fortune) {
        return Items.REEDS;
    }

    @Override
    public Item getItem(World worldIn, BlockPos pos) {
        return Items.REEDS;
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
