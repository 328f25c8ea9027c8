package unnamed;

/** Draws magma cubes on the sliced magma-cube model, scaled by the cube's size. */
public class MagmaCubeRenderer extends LeashRenderer {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/slime/magmacube.png");

    public MagmaCubeRenderer(RenderManager renderManager, ModelBase model, float shadowSize) {
        super(renderManager, model, shadowSize);
    }

    @Override
    protected void preRenderCallback(LivingEntity entity, float partialTicks) {
        float size = ((EntitySlime) entity).getSize();
        GlStateManager.scale(size, size, size);
    }

    @Override
    protected ResourceLocation getEntityTexture(Entity entity) {
        return TEXTURE;
    }
}
