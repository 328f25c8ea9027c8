/*
 * Renders withers with a model and an armor layer, refreshing boss status before each normal draw.
 * While the invulnerable timer runs, the model is scaled below its base factor of 2. The texture
 * switches to an invulnerable variant that blinks once the timer reaches 80 or below. The
 * overrides that take general entity types cast to wither and forward to the wither overloads.
 */
package unnamed;

public class WitherRenderer extends LeashRenderer {
    private static final ResourceLocation WITHER_INVULNERABLE_TEXTURE = new ResourceLocation("textures/entity/wither/wither_invulnerable.png");
    private static final ResourceLocation WITHER_TEXTURE = new ResourceLocation("textures/entity/wither/wither.png");

    public WitherRenderer(RenderManager manager) {
        super(manager, new HornedModel(0.0F), 1.0F);
        this.addLayer(new WitherArmorLayer(this));
    }

    public void doRender(EntityWither entity, double x, double y, double z, float entityYaw, float partialTicks) {
        // Runs before the parent draw, so the boss status is current for the frame being drawn.
        BossStatus.refresh(entity, true);
        super.doRender(entity, x, y, z, entityYaw, partialTicks);
    }

    protected ResourceLocation getEntityTexture(EntityWither entity) {
        int i = entity.getInvulnerableTimer();
        // Timer 100 gives invulnerable. Timer 80 gives 16 % 2 = 0, still invulnerable. Timer 75
        // gives 15 % 2 = 1, normal, so the texture alternates every 5 ticks at 80 and below.
        return i > 0 && (i > 80 || i / 5 % 2 != 1) ? WITHER_INVULNERABLE_TEXTURE : WITHER_TEXTURE;
    }

    protected void preRenderCallback(EntityWither entitylivingbaseIn, float partialTickTime) {
        float f = 2.0F;
        int i = entitylivingbaseIn.getInvulnerableTimer();
        if (i > 0) {
            // Timer 220 with partialTickTime 0 gives 2 - 0.5 = 1.5; the scale grows back toward 2
            // as the timer drops.
            f -= ((float) i - partialTickTime) / 220.0F * 0.5F;
        }

        GlStateManager.scale(f, f, f);
    }

    @Override
    public void doRender(EntityLiving entity, double x, double y, double z, float entityYaw, float partialTicks) {
        this.doRender((EntityWither) entity, x, y, z, entityYaw, partialTicks);
    }

    @Override
    protected void preRenderCallback(LivingEntity entity, float partialTickTime) {
        this.preRenderCallback((EntityWither) entity, partialTickTime);
    }

    @Override
    public void doRender(LivingEntity entity, double x, double y, double z, float entityYaw, float partialTicks) {
        this.doRender((EntityWither) entity, x, y, z, entityYaw, partialTicks);
    }

    @Override
    protected ResourceLocation getEntityTexture(Entity entity) {
        return this.getEntityTexture((EntityWither) entity);
    }

    @Override
    public void doRender(Entity entity, double x, double y, double z, float entityYaw, float partialTicks) {
        this.doRender((EntityWither) entity, x, y, z, entityYaw, partialTicks);
    }
}
