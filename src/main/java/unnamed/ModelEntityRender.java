/*
 * Draws an entity as an item model rather than its own geometry. doRender wraps the drawing in a
 * matrix push and pop: it moves to the entity's position, halves the scale, turns toward the
 * camera, binds the block texture atlas and renders the stack built by createPart.
 */
package unnamed;

public class ModelEntityRender
        extends EntityRenderer {
    protected final Item model;
    private final ItemRenderer renderer;

    public ModelEntityRender(
            RenderManager parent,
            Item model,
            ItemRenderer renderer) {
        super(parent);
        this.model = model;
        this.renderer = renderer;
    }

    @Override
    public void doRender(final Entity parent, final double x,
            final double y, final double z, final float yaw, final float partialTicks) {
        GlStateHelper.pushMatrix();
        GlStateHelper.translate((float) x, (float) y, (float) z);
        // Normal rescaling is turned on because the 0.5 scale below would otherwise shorten the
        // lighting normals.
        GlStateHelper.enableRescaleNormal();
        GlStateHelper.scale(0.5F, 0.5F, 0.5F);
        // Face the camera
        GlStateHelper.rotate(-RenderManager.playerViewY,
                0.0F, 1.0F, 0.0F);
        GlStateHelper.rotate(RenderManager.playerViewX,
                1.0F, 0.0F, 0.0F);
        bindTexture(TextureMap.locationBlocksTexture);
        renderer.renderItem(createPart(parent));
        // The pop comes before super.doRender, so the base rendering sees none of these
        // transforms.
        GlStateHelper.popMatrix();
        GlStateHelper.disableRescaleNormal();
        super.doRender(parent, x, y, z, yaw, partialTicks);
    }

    public ItemStack createPart(
            Entity parent) {
        // The entity is ignored, so every entity gets the same stack of count 1 and metadata 0.
        return new ItemStack(model, 1, 0);
    }

    @Override
    protected ResourceLocation getEntityTexture(
            Entity parent) {
        return TextureMap.locationBlocksTexture;
    }
}
