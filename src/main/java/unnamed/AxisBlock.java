package unnamed;

/**
 * Base of the log blocks: wood placed along the axis of the face it was put against.
 */
public abstract class AxisBlock extends Block {
    public static final PropertyEnum AXIS2 = PropertyEnum.create("axis", BlockAxis.class);

    protected AxisBlock() {
        super(Material.WOOD);
        this.setCreativeTabs(CreativeTabs.BUILDING_BLOCKS);
        this.setBlockHardness(2.0F);
        this.setSoundType(woodSound);
    }

    @Override
    public BlockState getStateForPlacement(World worldIn, BlockPos pos, Direction facing, float hitX, float hitY, float hitZ, int meta, LivingEntity placer) {
        return super.getStateForPlacement(worldIn, pos, facing, hitX, hitY, hitZ, meta, placer).withProperty(AXIS2, axisOf(facing));
    }

    private static BlockAxis axisOf(Direction facing) {
        switch (facing.getAxis()) {
            case X:
                return BlockAxis.X;
            case Z:
                return BlockAxis.Z;
            default:
                return BlockAxis.Y;
        }
    }
}
