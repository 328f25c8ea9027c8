/*
 * Renders a giant zombie with one fixed zombie texture, scaling both the model and its shadow by a
 * single factor. prepareRender lifts the model by 0.1875 and onPreRender scales it uniformly,
 * while armor and overlay layers are attached once at construction.
 */
package unnamed;

public class ZombieLayer extends LivingEntityRenderer {

    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/zombie/zombie.png");

    private float scale;

    public ZombieLayer(RenderManager owner, ModelBase renderer, float shadow, float scale) {
        // The shadow size is multiplied by the same scale, so a 0.5 shadow at scale 6 becomes 3.0.
        super(owner, renderer, shadow * scale);
        this.scale = scale;
        this.addLayer(new ArmorLayer(this));
        this.addLayer(new OverlayLayer(this, this));
    }

    @Override
    public void prepareRender() { GlStateManager.translate(0.0F, 0.1875F, 0.0F); }

    protected void applyScale(GiantZombie zombie, float partialTicks) {
        GlStateManager.scale(scale, scale, scale);
    }

    protected ResourceLocation getTexture(GiantZombie zombie) {
        return TEXTURE;
    }

    /**
     * The entity must be a GiantZombie, or the cast throws ClassCastException.
     */
    @Override
    protected void onPreRender(LivingEntity entity, float partialTicks) { applyScale((GiantZombie) entity, partialTicks); }

    /**
     * Casts to GiantZombie, so any other entity here throws ClassCastException.
     */
    @Override
    protected ResourceLocation getEntityTexture(Entity entity) { return getTexture((GiantZombie) entity); }
}
