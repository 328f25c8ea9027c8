package unnamed;

public class PigRenderer extends LivingEntityRenderer {

    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/pig/pig.png");

    public PigRenderer(RenderManager context, ModelBase model, float shadowSize) {
        super(context, model, shadowSize);
        // The saddle layer is attached once, when the renderer is built.
        this.addLayer(new SaddleLayer(this));
    }

    protected ResourceLocation textureFor(PigEntity entity) {
        return TEXTURE;
    }

    @Override
    protected ResourceLocation getEntityTexture(Entity entity) {
        // A non-pig entity fails the cast; every pig gets the same texture.
        return this.textureFor((PigEntity) entity);
    }

    /** The GL id of the pig texture, which the pig's own pass has already loaded (the saddle layer hands it on). */
    public int getTextureId() {
        return this.renderManager.textureManager.getTexture(TEXTURE).getTextureId();
    }
}
