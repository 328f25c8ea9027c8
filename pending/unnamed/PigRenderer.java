package unnamed;

public class PigRenderer extends LivingEntityRenderer {

    private static final ResourcePath TEXTURE = new ResourcePath("textures/entity/pig/pig.png");

    public PigRenderer(RenderContext context, ModelPart model, float shadowSize) {
        super(context, model, shadowSize);
        // The saddle layer is attached once, when the renderer is built.
        this.addLayer(new SaddleLayer(this));
    }

    protected ResourcePath textureFor(PigEntity entity) {
        return TEXTURE;
    }

    @Override
    protected ResourcePath getEntityTexture(Entity entity) {
        // A non-pig entity fails the cast; every pig gets the same texture.
        return this.textureFor((PigEntity) entity);
    }
}
