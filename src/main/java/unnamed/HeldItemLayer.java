/*
 * Renders the block an entity holds, unless it is air, at half size with a fixed offset and tilt,
 * lit by the entity's lightmap brightness. Matrix push/pop and rescale-normal enable/disable are
 * paired, so the transform stays local. doRenderLayer only forwards to render.
 */
package unnamed;

public class HeldItemLayer implements LayerRenderer {
    private final LivingEntityRenderer renderer;

    public HeldItemLayer(LivingEntityRenderer renderer) {
        this.renderer = renderer;
    }

    public void render(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        BlockState state = entity.getHeldBlockState();
        // getHeldBlockState is dereferenced directly, so a null state would throw here.
        if (state.getBlock().getMaterial() != Material.AIR) {
            BlockRenderer model = GameClient.getInstance().getBlockRenderer();
            GlStateManager.enableRescaleNormal();
            GlStateManager.pushMatrix();
            GlStateManager.translate(0.0f, 0.6875f, -0.75f);
            GlStateManager.rotate(20.0f, 1.0f, 0.0f, 0.0f);
            GlStateManager.rotate(45.0f, 0.0f, 1.0f, 0.0f);
            GlStateManager.translate(0.25f, 0.1875f, 0.25f);
            float size = 0.5f;
            // Negative X and Y flip the block on both axes at half size; rescale normals, enabled
            // above, keeps lighting correct under this non-unit scale.
            GlStateManager.scale(-size, -size, size);
            int light = entity.getBrightnessForRender(partialTicks);
            // Packed brightness splits into two lightmap coordinates: 131082 gives lightX 10
            // (remainder) and lightY 2 (quotient).
            int lightX = light % 65536;
            int lightY = light / 65536;
            OpenGlHelper.setLightmapCoords(OpenGlHelper.lightmapTexUnit, lightX / 1.0f, lightY / 1.0f);
            GlStateManager.color(1.0f, 1.0f, 1.0f, 1.0f);
            // The block atlas must be bound before renderBlockBrightness draws the block.
            renderer.bindTexture(TextureMap.locationBlocksTexture);
            model.renderBlockBrightness(state, 1.0f);
            GlStateManager.popMatrix();
            GlStateManager.disableRescaleNormal();
        }
    }

    @Override
    public boolean shouldCombineTextures() {
        return false;
    }

    @Override
    public void doRenderLayer(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.render((LivingEntity)entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
    }
}
