package unnamed;

/**
 * Draws wolves on the wolf model, a tamed wolf with its collar over it. The wolf model reads the
 * age argument as the tail's raise, so this renderer hands it the wolf's tail angle.
 */
public class WolfRenderer extends LivingEntityRenderer {
    private static final ResourceLocation WILD_TEXTURE = new ResourceLocation("textures/entity/wolf/wolf.png");
    private static final ResourceLocation TAME_TEXTURE = new ResourceLocation("textures/entity/wolf/wolf_tame.png");

    public WolfRenderer(RenderManager renderManager, ModelBase model, float shadowSize) {
        super(renderManager, model, shadowSize);
        this.addLayer(new WolfCollarLayer(this));
    }

    @Override
    protected float getAgeInTicks(LivingEntity entity, float partialTicks) {
        return ((WolfEntity) entity).getTailRotation();
    }

    @Override
    protected ResourceLocation getEntityTexture(Entity entity) {
        return ((WolfEntity) entity).isTamed() ? TAME_TEXTURE : WILD_TEXTURE;
    }
}
