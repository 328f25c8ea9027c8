package unnamed;

public class ModelEntityRender
        extends EntityRender {
    protected final ModelBase model;
    private final PartRenderer renderer;

    public ModelEntityRender(
            RenderContext parent,
            ModelBase model,
            PartRenderer renderer) {
        super(parent);
        this.model = model;
        this.renderer = renderer;
    }

    @Override
    public void render(final Entity parent, final double x,
            final double y, final double z, final float yaw, final float partialTicks) {
        GlStateHelper.pushMatrix();
        GlStateHelper.translate((float) x, (float) y, (float) z);
        GlStateHelper.enableRescaleNormal();
        // Halving the size also shrinks normals, so rescale-normal is turned on first to keep
        // lighting correct.
        GlStateHelper.scale(0.5F, 0.5F, 0.5F);
        // Face the camera
        GlStateHelper.rotate(-RenderContext.viewYaw,
                0.0F, 1.0F, 0.0F);
        GlStateHelper.rotate(RenderContext.viewPitch,
                1.0F, 0.0F, 0.0F);
        bindPath(ModelTextures.path);
        renderer.addPart(createPart(parent));
        GlStateHelper.popMatrix();
        GlStateHelper.disableRescaleNormal();
        // Runs only after the matrix is popped, so the base render starts from the untransformed
        // position.
        super.render(parent, x, y, z, yaw, partialTicks);
    }

    public ModelPart createPart(
            Entity parent) {
        return new ModelPart(model, 1, 0);
    }

    @Override
    protected ResourceLocation getPath(
            Entity parent) {
        return ModelTextures.path;
    }
}
