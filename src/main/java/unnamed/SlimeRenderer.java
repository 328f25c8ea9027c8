/*
 * Draws slimes scaled to their size and squashed or stretched by an interpolated squish amount,
 * with a gel layer drawn over the body. Each untyped override casts its argument to EntitySlime
 * and forwards to the slime-specific method, so passing any other entity throws
 * ClassCastException.
 */
package unnamed;

public class SlimeRenderer extends LeashRenderer
{
	
    public SlimeRenderer(RenderManager renderManagerIn, ModelBase modelBaseIn, float shadowSizeIn)
    {
        super(renderManagerIn, modelBaseIn, shadowSizeIn);
        // Registered once here, so the gel layer is drawn for every slime this renderer handles.
        addLayer(new LayerSlimeGel(this));
    }

    /**
     * Sizes the shadow to the slime before rendering it.
     */
    public void doRender(EntitySlime entitySlime, double x, double y, double z, float entityYaw, float partialTicks)
    {
        // The shadow grows with slime size: size 2 gives a shadow of 0.5.
        shadowSize = 0.25F * entitySlime.getSize();
        super.doRender(entitySlime, x, y, z, entityYaw, partialTicks);
    }

    protected void preRenderCallback(EntitySlime entitySlime, float partialTickTime)
    {
        float size = entitySlime.getSize();
        // Squish is blended between the last and current tick by partialTickTime, then damped for
        // bigger slimes: at size 2 it is halved.
        float squish = (entitySlime.prevSquish + (entitySlime.squishAmount - entitySlime.prevSquish) * partialTickTime) / (size * 0.5F + 1.0F);
        float scale = 1.0F / (squish + 1.0F);
        // With squish 0 the scale is 1 and the model is simply multiplied by size. With squish 1
        // the scale is 0.5, so width and depth halve while height doubles; the slime stretches
        // tall and thin.
        GlStateManager.scale(scale * size, 1.0F / scale * size, scale * size);
    }

    protected ResourceLocation getEntityTexture(EntitySlime entityslime)
    {
        return slimeTexture;
    }

    @Override
    public void doRender(EntityLiving entityliving, double x, double y, double z, float entityYaw, float partialTicks)
    {
        doRender((EntitySlime)entityliving, x, y, z, entityYaw, partialTicks);
    }

    @Override
    protected void preRenderCallback(LivingEntity entitylivingbase, float partialTickTime)
    {
        preRenderCallback((EntitySlime)entitylivingbase, partialTickTime);
    }

    @Override
    public void doRender(LivingEntity entitylivingbase, double x, double y, double z, float entityYaw, float partialTicks)
    {
        doRender((EntitySlime)entitylivingbase, x, y, z, entityYaw, partialTicks);
    }

    @Override
    protected ResourceLocation getEntityTexture(Entity entity)
    {
        return getEntityTexture((EntitySlime)entity);
    }

    @Override
    public void doRender(Entity entity, double x, double y, double z, float entityYaw, float partialTicks)
    {
        doRender((EntitySlime)entity, x, y, z, entityYaw, partialTicks);
    }

    private static final ResourceLocation slimeTexture = new ResourceLocation("textures/entity/slime/slime.png");
}
