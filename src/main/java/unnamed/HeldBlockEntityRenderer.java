package unnamed;

/** The iron golem's renderer: its model, its texture and the layer of the block it holds out. */
public class HeldBlockEntityRenderer extends LivingEntityRenderer {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/iron_golem.png");

    public HeldBlockEntityRenderer(RenderManager renderManager) {
        super(renderManager, new HeldBlockModel(), 0.5F);
        this.addLayer(new HeldBlockLayer(this));
    }

    @Override
    protected ResourceLocation getEntityTexture(Entity entity) {
        return TEXTURE;
    }
}
