package unnamed;

class DeadBushLayer extends FeatureLayer {
    final LayerContext context;

    DeadBushLayer(final LayerContext context) {
        this.context = context;
    }
    /**
     * The state is ignored, so every block state gets the same variant.
     */
    @Override
    protected Variant getVariant(final BlockState state) {
        return new Variant("dead_bush", "normal");
    }
}
