/*
 * Log-like wooden block turned along one axis, which is kept in metadata bits 4 and 8. When
 * placed, it takes the axis of the face that was clicked. getStateFromMeta and
 * getMetaFromStateIndex convert between the two forms.
 */
package unnamed;

public class AxisWoodBlock extends AxisPlantBase {

    public AxisWoodBlock() {
        super(Material.WOOD);
        setDefaultState(blockState.getBaseState().withProperty(AXIS, Axis.Y));
        setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }

    @Override
    public BlockState getStateFromMeta(int i) {
        Axis axis = Axis.Y;
        // Only bits 4 and 8 are read, and any value other than exactly 4 or 8 gives Y. For
        // example, meta 5 masks to 4 and gives X, while meta 12 masks to 12 and gives Y.
        int i1 = i & 0xc;
        if (i1 == 4) {
            axis = Axis.X;
        } else if (i1 == 8) {
            axis = Axis.Z;
        }
        return getDefaultStateOrNull().withProperty(AXIS, axis);
    }

    @Override
    public int getMetaFromStateIndex(BlockState state) {
        // Y encodes to 0, X to 4 and Z to 8, so each axis survives a trip through
        // getStateFromMeta.
        int i = 0;
        Axis axis = (Axis) state.getValue(AXIS);
        if (axis == Axis.X) {
            i |= 4;
        } else if (axis == Axis.Z) {
            i |= 8;
        }
        return i;
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, AXIS);
    }

    @Override
    protected ItemStack getSilkTouchDrop(BlockState state) {
        // The drop always has damage 0, so blocks of every axis drop the same stack.
        return new ItemStack(Item.getItemFromBlock(this), 1, 0);
    }

    @Override
    public BlockState onBlockPlaced(World world, BlockPos pos, Direction side, float f, float f1, float f2, int i, LivingEntity placer) {
        // The parent's state is kept but its axis is replaced: clicking a top or bottom face gives
        // Y, and clicking a north face gives Z.
        return super.onBlockPlaced(world, pos, side, f, f1, f2, i, placer).withProperty(AXIS, side.getAxis());
    }

}
