/*
 * Renders a squid with one fixed texture, blending its body pitch, tentacle rotation and tentacle
 * counter from the previous tick's value toward the current one by the partial-tick fraction
 * alpha. The overrides taking LivingEntity or Entity cast to Squid and forward to the squid-typed
 * overloads, so they expect only squids.
 */
package unnamed;

public class SquidRenderer extends LivingEntityRenderer {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/squid.png");

    public SquidRenderer(RenderManager manager, ModelSquid model, float shadowSize) { super(manager, model, shadowSize); }

    protected ResourceLocation getEntityTexture(Squid entity) { return TEXTURE; }

    protected void applyRotations(Squid entity, float dt, float yaw, float alpha) {
        // With prevSquidPitch 10, squidPitch 20 and alpha 0.25, f is 12.5.
        float f = entity.prevSquidPitch + (entity.squidPitch - entity.prevSquidPitch) * alpha;
        float f1 = entity.prevTentacleRotation + (entity.tentacleRotation - entity.prevTentacleRotation) * alpha;
        // Rotations happen about a point half a block up and are undone by the later downward
        // shift, so this order sets the pivot.
        GlStateManager.translate(0.0F, 0.5F, 0.0F);
        GlStateManager.rotate(180.0F - yaw, 0.0F, 1.0F, 0.0F);
        GlStateManager.rotate(f, 1.0F, 0.0F, 0.0F);
        GlStateManager.rotate(f1, 0.0F, 1.0F, 0.0F);
        GlStateManager.translate(0.0F, -1.2F, 0.0F);
    }

    protected float getInterpolatedTentacle(Squid entity, float alpha) {
        return entity.prevTailTicks + (entity.tailTicks - entity.prevTailTicks) * alpha;
    }

    @Override
    protected float getAgeInTicks(LivingEntity entity, float alpha) {
        // Age in ticks is replaced by the interpolated tail counter rather than the entity's real
        // age.
        return this.getInterpolatedTentacle((Squid) entity, alpha);
    }

    @Override
    protected void applyRotations(LivingEntity entity, float dt, float yaw, float alpha) {
        this.applyRotations((Squid) entity, dt, yaw, alpha);
    }

    @Override
    protected ResourceLocation getEntityTexture(Entity entity) {
        return this.getEntityTexture((Squid) entity);
    }
}
