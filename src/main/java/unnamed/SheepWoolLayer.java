/*
 * Renders an entity with a fixed sheep texture and registers a FurLayer bound to this renderer.
 */
package unnamed;

public class SheepWoolLayer extends LivingEntityRenderer {

    private static final ResourceLocation texture = new ResourceLocation("textures/entity/sheep/sheep.png");

    public SheepWoolLayer(RenderManager context, ModelBase model, float scale) {
        super(context, model, scale);
        addLayer(new FurLayer(this));
    }

    protected ResourceLocation getFurTexture(LivingEntity entity) {
        return texture;
    }

    @Override
    protected ResourceLocation getTexture(Entity entity) {
        // The cast means a non-living entity passed here throws ClassCastException; every entity
        // gets the same texture.
        return getFurTexture((LivingEntity) entity);
    }

}
