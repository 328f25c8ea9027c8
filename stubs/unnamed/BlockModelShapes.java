// Stands in for the block-state model table: no block models are baked, so every state has the model manager's missing model.
package unnamed;

public class BlockModelShapes {
    private final ModelManager modelManager;

    public BlockModelShapes(ModelManager modelManager) {
        this.modelManager = modelManager;
    }

    public ModelManager getModelManager() {
        return this.modelManager;
    }

    public BakedModel getModel(BlockState state) {
        return this.modelManager.getMissingModel();
    }

    /** The sprite the state's particles and overlays show. */
    public TextureSprite getTexture(BlockState state) {
        return this.getModel(state).getParticleTexture();
    }
}
