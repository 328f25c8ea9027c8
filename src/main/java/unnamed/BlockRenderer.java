package unnamed;

/** Draws block states: picks each state's model and hands it to the block model renderer. */
public class BlockRenderer {
    private final BlockModelShapes modelShapes;
    private final BlockModelRenderer modelRenderer = new BlockModelRenderer();

    public BlockRenderer(BlockModelShapes modelShapes) {
        this.modelShapes = modelShapes;
    }

    public BlockModelShapes getBlockModelShapes() {
        return this.modelShapes;
    }

    public BlockModelShapes getModelProvider() {
        return this.getBlockModelShapes();
    }

    public BlockModelRenderer getBlockModelRenderer() {
        return this.modelRenderer;
    }

    public BlockModelRenderer getBlockRenderer() {
        return this.getBlockModelRenderer();
    }

    /** The model of the state as it stands at the position, its neighbours taken into account. */
    public BakedModel getBlockModel(BlockState state, BlockAccess world, BlockPos pos) {
        return this.modelShapes.getModel(state.getBlock().getActualState(state, world, pos));
    }

    /** Builds the block into the buffer; tells whether anything was drawn. */
    public boolean renderBlock(BlockState state, BlockPos pos, BlockAccess world, VertexBuilder buffer) {
        return this.modelRenderer.renderBlock(world, this.getBlockModel(state, world, pos), state, pos, buffer, true);
    }

    /** Draws the block at the origin at the given brightness, as entities carry blocks about. */
    public void renderBlockBrightness(BlockState state, float brightness) {
        this.modelRenderer.renderModelBrightnessColor(this.modelShapes.getModel(state), brightness, 1.0F, 1.0F, 1.0F);
    }

    /** An ambient-occlusion light value clamped to 0..1. */
    public static float normalize(float value) {
        return MathHelper.clamp(value, 0.0F, 1.0F);
    }
}
