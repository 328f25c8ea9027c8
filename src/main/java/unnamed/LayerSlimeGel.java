package unnamed;

public class LayerSlimeGel
        implements LayerRenderer {
    private final SlimeRenderer model;
    private final ModelBase layers = new SlimeGelModel(0);

    public LayerSlimeGel(SlimeRenderer model) {
        this.model = model;
    }

    public void renderSlime(EntitySlime slime, float f, float f1, float f2,
            float f3, float f4, float f5, float f6) {
        // Invisible slimes skip the gel layer, and the GL state is left untouched.
        if (!slime.isInvisible()) {
            GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
            GlStateManager.enableTexture2D();
            GlStateManager.enableBlend();
            // 770 and 771 are GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA, which gives standard alpha
            // blending for the translucent gel.
            GlStateManager.blendFunc(770, 771);
            // The gel layer copies the main model's attributes so it follows the same state.
            layers.setModelAttributes(model.getMainModel());
            layers.render(slime, f, f1, f3, f4, f5, f6);
            GlStateManager.disableBlend();
        }
    }

    @Override
    public boolean shouldCombineTextures() {
        return true;
    }

    @Override
    public void render(LivingEntity entity, float f, float f1, float f2, float f3,
            float f4, float f5, float f6) {
        // Only valid for SlimeEntity instances. Any other entity throws ClassCastException.
        renderSlime((EntitySlime) entity, f, f1, f2, f3,
                f4, f5, f6);
    }
}
