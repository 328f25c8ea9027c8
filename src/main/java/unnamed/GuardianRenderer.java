package unnamed;

/** Draws guardians on the guardian model: the spiked body, its eye and the tail. */
public class GuardianRenderer extends LeashRenderer {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/guardian.png");

    public GuardianRenderer(RenderManager renderManager, ModelBase model, float shadowSize) {
        super(renderManager, model, shadowSize);
    }

    @Override
    protected ResourceLocation getEntityTexture(Entity entity) {
        return TEXTURE;
    }
}
