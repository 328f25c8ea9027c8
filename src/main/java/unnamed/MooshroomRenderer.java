/*
 * Draws mooshrooms through the living-entity renderer with one fixed texture for every instance,
 * and adds a BackBlockLayer when constructed.
 */
package unnamed;

public class MooshroomRenderer extends LivingEntityRenderer {

    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/cow/mooshroom.png");

    public MooshroomRenderer(RenderManager context, ModelBase model, float shadowSize) {
        super(context, model, shadowSize);
        this.addLayer(new BackBlockLayer(this));
    }

    protected ResourceLocation textureFor(MooshroomEntity entity) {
        return TEXTURE;
    }

    @Override
    protected ResourceLocation getEntityTexture(Entity entity) {
        // Passing any entity that is not a MooshroomEntity makes this cast throw
        // ClassCastException.
        return this.textureFor((MooshroomEntity) entity);
    }
}
