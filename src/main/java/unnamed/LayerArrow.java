package unnamed;

/** The layer of the arrows stuck in a player; nothing in the tree says how they look, so it draws nothing. */
public class LayerArrow implements LayerRenderer {
    public LayerArrow(LivingEntityRenderer renderer) {
    }

    @Override
    public void render(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
    }

    @Override
    public boolean shouldCombineTextures() {
        return false;
    }
}
