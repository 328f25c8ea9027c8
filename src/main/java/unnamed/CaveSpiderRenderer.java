/*
 * Draws cave spiders with the spider renderer's behaviour, shrunk to 0.7 scale, with their own
 * texture and a shadow 0.7 times the parent's size. The overridden hooks cast their argument to
 * EntityLiving and pass it to typed helpers.
 */
package unnamed;

public class CaveSpiderRenderer extends SpiderRenderer {
    private static final ResourceLocation caveSpiderTexture = new ResourceLocation("textures/entity/spider/cave_spider.png");

    public CaveSpiderRenderer(final RenderManager renderManager) {
        super(renderManager);
        // Scales the shadow size the parent set, so a parent shadow of 1.0 becomes 0.7.
        this.shadowSize *= 0.7f;
    }

    protected void scale(final EntityLiving entity, final float partialTicks) {
        GlStateManager.scale(0.7f, 0.7f, 0.7f);
    }

    protected ResourceLocation getEntityTexture(final EntityLiving entity) {
        return CaveSpiderRenderer.caveSpiderTexture;
    }

    @Override
    protected ResourceLocation getMobTexture(final EntityLiving entity) {
        // Any entity that is not an EntityLiving fails here with a ClassCastException.
        return getEntityTexture((EntityLiving) entity);
    }

    @Override
    protected void preRenderCallback(final LivingEntity entity, final float partialTicks) {
        scale((EntityLiving) entity, partialTicks);
    }

    @Override
    protected ResourceLocation getTexture(final Entity entity) {
        return getEntityTexture((EntityLiving) entity);
    }
}
