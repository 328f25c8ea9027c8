/*
 * Renders snowman entities: the constructor installs a PlayerModel and a SnowmanLayer, and every
 * entity resolves to one fixed texture location.
 */
package unnamed;

public class SnowmanRenderer extends LivingEntityRenderer {
    private static final ResourceLocation defaultRenderer = new ResourceLocation("textures/entity/snowman.png");

    public SnowmanRenderer(RenderManager renderManager) {
        super(renderManager, new PlayerModel(), 0.5F);
        addLayer(new SnowmanLayer(this));
    }

    protected ResourceLocation selectRenderer(EntitySnowman state) {
        return defaultRenderer;
    }

    public PlayerModel getBaseRenderer()
    {
        // The constructor supplies a PlayerModel, so this cast holds.
        return (PlayerModel)super.getModel();
    }

    @Override
    public ModelBase getModel()
    {
        // Hands out the same object as getBaseRenderer, typed as ModelBase.
        return getBaseRenderer();
    }
    @Override
    protected ResourceLocation createState(Entity entity)
    {
        // The cast is unchecked, so any non-snowman entity here throws ClassCastException.
        return selectRenderer((EntitySnowman) entity);
    }

}
