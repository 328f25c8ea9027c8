/*
 * Draws the enderman eye texture as an extra pass over a living entity's model, using the owning
 * renderer's model and texture binding. Blending is turned on and alpha testing off for the draw,
 * then switched back at the end. Depth writes are turned off for invisible entities. The Entity
 * overload casts to LivingEntity and forwards, so passing any other entity throws
 * ClassCastException.
 */
package unnamed;

public class EndermanEyesLayer implements LayerRenderer {
    private static final ResourceLocation eyesRenderType = new ResourceLocation("textures/entity/enderman/enderman_eyes.png");
    private final LivingEntityRenderer layerRenderer;

    public EndermanEyesLayer(LivingEntityRenderer layerRenderer) {
        this.layerRenderer = layerRenderer;
    }

    public void render(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.layerRenderer.bindTexture(eyesRenderType);
        GlStateManager.enableBlend();
        GlStateManager.disableAlphaTest();
        GlStateManager.blendFunc(1, 1);
        GlStateManager.disableLighting();
        if (entity.isInvisible()) {
            GlStateManager.depthMask(false);
        } else {
            GlStateManager.depthMask(true);
        }

        // full-bright lightmap coordinates
        int lightmap = 61680;
        // 61680 % 65536 is 61680 and 61680 / 65536 is 0, so X gets the whole value and Y is 0.
        int lightmapX = lightmap % 65536;
        int lightmapY = lightmap / 65536;
        OpenGlHelper.setLightmapTextureCoords(OpenGlHelper.lightmapTexUnit, lightmapX / 1.0F, lightmapY / 1.0F);
        GlStateManager.enableLighting();
        GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
        // The extra eyes hook runs only when fancy settings are enabled.
        if (Config.isFancyEnabled()) {
            RenderHooks.beginEyesLayer();
        }

        layerRenderer.getModel().render(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        layerRenderer.applyRotations(entity, partialTicks);
        GlStateManager.disableBlend();
        GlStateManager.enableAlphaTest();
    }

    @Override
    public boolean shouldCombineTextures() {
        return false;
    }

    @Override
    public void render(Entity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.render((LivingEntity) entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
    }
}
