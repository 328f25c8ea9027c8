package unnamed;

/** The layer of the player's wings; nothing in the tree says how they look, so it draws nothing. */
public class LayerWings implements LayerRenderer {
    public LayerWings(LivingEntityRenderer renderer) {
    }

    @Override
    public void render(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
    }

    @Override
    public boolean shouldCombineTextures() {
        return false;
    }
}
