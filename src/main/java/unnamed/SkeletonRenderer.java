/*
 * Renders skeleton entities and picks the texture and an enlarged scale by skeleton type.
 * Held-item and skeleton armor layers are attached at construction. The base-class hooks
 * getMobTexture, getEntityTexture and preRenderCallback cast the entity to SkeletonEntity and
 * delegate to the type-based helpers.
 */
package unnamed;

public class SkeletonRenderer extends LeashRenderer {

    private static final ResourceLocation normalTexture = new ResourceLocation("textures/entity/skeleton/skeleton.png");
    private static final ResourceLocation witherTexture = new ResourceLocation("textures/entity/skeleton/wither_skeleton.png");

    public SkeletonRenderer(RenderManager renderManager) {
        super(renderManager, new ModelSkeleton(), 0.5F);
        addLayer((new HeldItemLayer(this)));
        // This renderer is passed twice, once as the skeleton renderer and once as the parent
        // renderer.
        addLayer((new SkeletonArmorLayer(this, this)));
    }

    protected void scaleForVariant(SkeletonEntity skeletonEntity, float partByTicks) {
        // type 1 (wither skeleton) is drawn larger
        if (skeletonEntity.getSkeletonType() == 1) {
            GlStateManager.scale(1.2F, 1.2F, 1.2F);
        }
    }

    @Override
    public void prepareRender() {
        GlStateManager.translate(0.09375F, 0.1875F, 0.0F);
    }

    protected ResourceLocation getTexture(SkeletonEntity entity) {
        // Any type other than 1, including 0, gets the normal texture.
        return entity.getSkeletonType() == 1 ? witherTexture : normalTexture;
    }

    @Override
    protected ResourceLocation getMobTexture(EntityLiving entity) {
        // A non-skeleton entity here fails the cast with ClassCastException.
        return getTexture((SkeletonEntity) entity);
    }

    @Override
    protected void preRenderCallback(LivingEntity entity, float partByTicks) {
        scaleForVariant((SkeletonEntity) entity, partByTicks);
    }

    @Override
    protected ResourceLocation getEntityTexture(Entity entity) {
        return getTexture((SkeletonEntity) entity);
    }
}
