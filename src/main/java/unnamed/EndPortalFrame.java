package unnamed;

import java.util.Random;

/**
 * A frame block of the end portal, facing inward; EYE tells whether an eye has been set in it.
 * Only the lower 13/16 block is solid.
 */
public class EndPortalFrame extends Block {
    public static final PlantTypeProperty FACING = PlantTypeProperty.create("facing", Plane.HORIZONTAL);
    public static final BooleanProperty EYE = BooleanProperty.create("eye");

    public EndPortalFrame() {
        super(Material.ROCK);
        this.setDefaultState(this.blockState.getBaseState().withProperty(FACING, Direction.NORTH).withProperty(EYE, Boolean.valueOf(false)));
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public void setBlockBoundsForItemRender() {
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.8125F, 1.0F);
    }

    @Override
    public Item getItemDropped(BlockState state, Random rand, int fortune) {
        return null;
    }

    @Override
    public BlockState getStateForPlacement(World worldIn, BlockPos pos, Direction facing, float hitX, float hitY, float hitZ, int meta, LivingEntity placer) {
        return this.getDefaultState().withProperty(FACING, Direction.fromAngle((double) placer.rotationYaw).getOpposite()).withProperty(EYE, Boolean.valueOf(false));
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        return this.getDefaultState().withProperty(EYE, Boolean.valueOf((meta & 4) != 0)).withProperty(FACING, Direction.byHorizontalIndex(meta & 3));
    }

    @Override
    public int getMetaFromState(BlockState state) {
        int meta = ((Direction) state.getValue(FACING)).getHorizontalIndex();
        if (((Boolean) state.getValue(EYE)).booleanValue()) {
            meta |= 4;
        }
        return meta;
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, FACING, EYE);
    }
}
