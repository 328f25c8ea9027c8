package unnamed;

/**
 * Renderer of the mobs drawn with a biped model. The custom-head layer goes first, on the
 * model's head; the model is drawn scaled by the given scale.
 */
public class BipedRenderer extends LeashRenderer {
    protected ModelBiped bipedModel;
    protected final float scale;

    public BipedRenderer(RenderManager renderManager, ModelBiped model, float shadowSize) {
        this(renderManager, model, shadowSize, 1.0F);
    }

    public BipedRenderer(RenderManager renderManager, ModelBiped model, float shadowSize, float scale) {
        super(renderManager, model, shadowSize);
        this.bipedModel = model;
        this.scale = scale;
        this.addLayer(new HeadLayer(model.head));
    }

    @Override
    protected void preRenderCallback(LivingEntity entity, float partialTicks) {
        GlStateCache.scale(this.scale, this.scale, this.scale);
    }
}
