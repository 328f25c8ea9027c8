package unnamed;

/** The overlay layer of the zombie renderer; nothing in the tree says how it looks, so it draws nothing. */
public class OverlayLayer implements LayerRenderer {
    public OverlayLayer(LivingEntityRenderer renderer, LivingEntityRenderer owner) {
    }

    @Override
    public void render(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
    }

    @Override
    public boolean shouldCombineTextures() {
        return false;
    }
}
