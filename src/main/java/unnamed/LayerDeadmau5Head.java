/*
 * Draws two extra copies of the main model as ears for the player whose name matches one fixed
 * string, and only while that player's cape is enabled and the player is not invisible. It binds
 * the player's skin texture before drawing, then for each side rotates into the head's
 * interpolated orientation, shifts out and up, undoes the rotation and scales by 4/3.
 */
package unnamed;

public class LayerDeadmau5Head implements LayerRenderer
{
    private final LivingEntityRenderer renderer;

    public LayerDeadmau5Head(LivingEntityRenderer rendererIn)
    {
        renderer = rendererIn;
    }

    public void render(AbstractClientPlayer entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        if (entitylivingbaseIn.getName().equals("deadmau5") && entitylivingbaseIn.isCapeEnabled() && !entitylivingbaseIn.isInvisible())
        {
            renderer.bindTexture(entitylivingbaseIn.getSkinLocation());

            // One ear on each side of the head
            for (int i = 0; i < 2; ++i)
            {
                // Head yaw relative to body yaw, each blended between the previous and the current
                // tick by partialTicks.
                float f = entitylivingbaseIn.prevRotationYaw + (entitylivingbaseIn.rotationYaw - entitylivingbaseIn.prevRotationYaw) * partialTicks - (entitylivingbaseIn.prevRenderYawOffset + (entitylivingbaseIn.renderYawOffset - entitylivingbaseIn.prevRenderYawOffset) * partialTicks);
                float f1 = entitylivingbaseIn.prevRotationPitch + (entitylivingbaseIn.rotationPitch - entitylivingbaseIn.prevRotationPitch) * partialTicks;
                GlStateManager.pushMatrix();
                GlStateManager.rotate(f, 0.0F, 1.0F, 0.0F);
                GlStateManager.rotate(f1, 1.0F, 0.0F, 0.0F);
                // i * 2 - 1 gives -1 for i = 0 and +1 for i = 1, so the ears sit 0.375 to the left
                // and to the right.
                GlStateManager.translate(0.375F * (float)(i * 2 - 1), 0.0F, 0.0F);
                GlStateManager.translate(0.0F, -0.375F, 0.0F);
                // Reversing both rotations in the opposite order keeps the offset taken in head
                // space but draws the ear unrotated.
                GlStateManager.rotate(-f1, 1.0F, 0.0F, 0.0F);
                GlStateManager.rotate(-f, 0.0F, 1.0F, 0.0F);
                // 1.3333334 is 4/3, enlarging each ear copy.
                float f2 = 1.3333334F;
                GlStateManager.scale(f2, f2, f2);
                renderer.getMainModel().render(0.0625F);
                GlStateManager.popMatrix();
            }
        }
    }

    @Override
    public boolean shouldCombineTextures()
    {
        // Returns true, so this layer's texture is combined with the base model's.
        return true;
    }

    /**
     * The generic entry point casts to AbstractClientPlayer, so it must only receive players or
     * the cast throws.
     */
    @Override
    public void render(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        render((AbstractClientPlayer)entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
    }
}
