package unnamed;

public class MooshroomRenderer extends LivingEntityRenderer {

    private static final ResourcePath TEXTURE = new ResourcePath("textures/entity/cow/mooshroom.png");

    public MooshroomRenderer(RenderContext context, ModelPart model, float shadowSize) {
        super(context, model, shadowSize);
        // The mushroom layer is attached once, when the renderer is built.
        this.addLayer(new MushroomLayer(this));
    }

    protected ResourcePath textureFor(MooshroomEntity entity) {
        return TEXTURE;
    }

    @Override
    protected ResourcePath getEntityTexture(Entity entity) {
        // A non-mooshroom entity fails the cast; every mooshroom gets the same texture.
        return this.textureFor((MooshroomEntity) entity);
    }
}
