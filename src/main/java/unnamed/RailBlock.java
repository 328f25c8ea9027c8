/*
 * Plain rail whose only state property is its shape. Metadata converts to and from RailShape
 * through byMeta and getMetadata, and neighbour power changes matter only when the Track built for
 * this position counts three links.
 */
package unnamed;

public class RailBlock extends BaseRailBlock {

    public static final PropertyEnum SHAPE = PropertyEnum.create("shape", RailShape.class);

    protected RailBlock() {
        super(false);
        // A freshly placed rail starts as a north-south straight.
        setDefaultState(blockState.getDefaultCombination().withProperty(SHAPE, RailShape.NORTH_SOUTH));
    }

    @Override
    protected void updatePower(World world, BlockPos position, BlockState state, Block block) {
        // Reacts only to neighbours that give power, and only when the track has exactly
        // three links.
        if (block.canProvidePower() && new Track(this, world, position, state).countLinks() == 3) {
            getPoweredState(world, position, state, false);
        }
    }

    @Override
    public Property2 getShapeProperty() {
        return SHAPE;
    }

    @Override
    public BlockState getBlockById(int metaValue) {
        // Inverse of getMetaFromState: the metadata number is turned back into a shape through
        // RailShape.byMeta.
        return getDefaultStateOrNull().withProperty(SHAPE, RailShape.byMeta(metaValue));
    }

    @Override
    public int getMetaFromState(BlockState state) {
        return ((RailShape) state.getValue(SHAPE)).getMetadata();
    }

    @Override
    protected BlockStateContainer createBlockState() {
        // SHAPE is the only property, so the shape alone decides every state of this block.
        return new BlockStateContainer(this, SHAPE);
    }
}
