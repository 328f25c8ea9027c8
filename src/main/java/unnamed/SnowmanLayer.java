package unnamed;

/**
 * The head layer renderer renders a skull
 * on an entity's head.
 */
public class SnowmanLayer implements LayerRenderer {

    private final SnowmanRenderer renderer;

    public SnowmanLayer(SnowmanRenderer renderer) {
        this.renderer = renderer;
    }

    public void render(LivingEntity entity, float limbSwing, float limbSwingAmount,
        float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        if (!entity.isInvisible()) {
            // The push and pop keep these transforms from leaking into later layers.
            GlStateCache.pushMatrix();
            // Applies the base model's part transform, with 0.0625F (1/16) as the scale.
            renderer.getBaseRenderer().head.postRender(0.0625F);
            float size = 0.625F;
            GlStateCache.translate(0.0F, -0.34375F, 0.0F);
            GlStateCache.rotate(180.0F, 0.0F, 1.0F, 0.0F);
            // Negative y and z mirror those axes, so the order relative to the rotation above
            // matters.
            GlStateCache.scale(size, -size, -size);
            GameClient.getItemRenderer().getItemModel().renderItem(entity, new ItemStack(Items.SKULL, 1), TransformType.HEAD);
            GlStateCache.popMatrix();
        }
    }

    @Override
    public boolean shouldCombineTextures() {
        return true;
    }

    @Override
    public void render(Entity entity, float limbSwing, float limbSwingAmount,
        float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // Any entity that is not a LivingEntity throws ClassCastException here.
        render((LivingEntity) entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch,
            scale);
    }

}
