/*
 * Renders bats with a fixed texture and shrinks the model to 0.35 scale. Before the parent's
 * rotations it adds a vertical offset: a cosine bob while flying, or a fixed 0.1 drop while
 * hanging. The overrides that take general entity types cast to bat and forward to the bat
 * overloads, so a non-bat entity throws ClassCastException.
 */
package unnamed;

public class BatRenderer extends LeashRenderer {
    private static final ResourceLocation BAT_TEXTURE = new ResourceLocation("textures/entity/bat.png");

    public BatRenderer(RenderManager manager) {
        super(manager, new ModelBat(), 0.25f);
    }

    protected ResourceLocation getEntityTexture(EntityBat entity) {
        return BAT_TEXTURE;
    }

    protected void preRenderCallback(EntityBat entitylivingbaseIn, float partialTickTime) {
        GlStateManager.scale(0.35F, 0.35F, 0.35F);
    }

    protected void applyRotations(EntityBat entityLiving, float ageInTicks, float rotationYaw, float partialTicks) {
        if (!entityLiving.getIsBatHanging()) {
            // The bob moves between -0.1 and +0.1, for example +0.1 at age 0. It is translated
            // before the parent's rotations, so it runs along the unrotated vertical axis.
            GlStateManager.translate(0.0F, MathHelper.cos(ageInTicks * 0.3F) * 0.1F, 0.0F);
        } else {
            GlStateManager.translate(0.0F, -0.1F, 0.0F);
        }

        super.applyRotations(entityLiving, ageInTicks, rotationYaw, partialTicks);
    }

    @Override
    protected void preRenderCallback(LivingEntity entity, float partialTickTime) {
        this.preRenderCallback((EntityBat) entity, partialTickTime);
    }

    @Override
    protected void applyRotations(LivingEntity entity, float ageInTicks, float rotationYaw, float partialTicks) {
        this.applyRotations((EntityBat) entity, ageInTicks, rotationYaw, partialTicks);
    }

    @Override
    protected ResourceLocation getEntityTexture(Entity entity) {
        return this.getEntityTexture((EntityBat) entity);
    }
}
