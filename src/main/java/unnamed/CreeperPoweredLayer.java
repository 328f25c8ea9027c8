package unnamed;

/** The layer drawn over a charged creeper; nothing in the tree says how it looks, so it draws nothing. */
public class CreeperPoweredLayer implements LayerRenderer {
    public CreeperPoweredLayer(LivingEntityRenderer renderer) {
    }

    @Override
    public void render(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
    }

    @Override
    public boolean shouldCombineTextures() {
        return false;
    }
}
