package unnamed;

/** Draws endermen on the biped model with their glowing eyes over it. */
public class EndermanRenderer extends LeashRenderer {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/enderman/enderman.png");

    public EndermanRenderer(RenderManager renderManager, ModelBase model, float shadowSize) {
        super(renderManager, model, shadowSize);
        this.addLayer(new EndermanEyesLayer(this));
    }

    @Override
    protected ResourceLocation getEntityTexture(Entity entity) {
        return TEXTURE;
    }
}
