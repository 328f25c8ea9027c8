/*
 * Tints and draws a fleece model over a sheep that is neither a spectator nor invisible. The color
 * is the sheep's fleece color, or it cycles through every dye color when the custom name is
 * exactly "rainbow_". The generic entity entry point casts to Sheep and delegates here.
 */
package unnamed;

/**
 * The fur layer renderer that renders the wool
 * of a sheep.
 */
public class FurLayer implements LayerRenderer {

    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/sheep/sheep_fur.png");
    private final EntityRenderer parent;
    private final QuadrupedModel model = new QuadrupedModel();

    public FurLayer(EntityRenderer parent) {
        this.parent = parent;
    }

    public void render(Sheep sheep, float limbSwing, float limbSwingAmount,
        float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        if (!sheep.isSpectator() && !sheep.isInvisible()) {
            parent.bindTexture(TEXTURE);

            if (sheep.hasCustomName() && "rainbow_".equals(sheep.getCustomNameTag())) {
                int i = 1;
                // The color index steps once every 25 ticks and is offset by the entity id, so
                // sheep differ; for example, 60 ticks and id 3 give j = 5.
                int j = sheep.ticksExisted / 25 + sheep.getEntityId();
                int k = DyeColor.values().length;
                int l = j % k;
                int i1 = (j + 1) % k;
                // Blend fraction within the current 25-tick step; for example, (60 % 25 + 0.5) /
                // 25 = 0.42.
                float f1 = (sheep.ticksExisted % 25 + partialTicks) / 25.0F;
                float[] afloat1 = Sheep.getColorComponents(DyeColor.fromColorId(l));
                float[] afloat2 = Sheep.getColorComponents(DyeColor.fromColorId(i1));
                // Fades each channel linearly from color l toward the next color i1.
                GlStateCache.color(
                    afloat1[0] * (1.0F - f1) + afloat2[0] * f1,
                    afloat1[1] * (1.0F - f1) + afloat2[1] * f1,
                    afloat1[2] * (1.0F - f1) + afloat2[2] * f1);
            } else {
                float[] afloat = Sheep.getColorComponents(sheep.getFleeceColor());
                GlStateCache.color(afloat[0], afloat[1], afloat[2]);
            }
            // Takes the parent model's attributes before the animations are applied, so the fleece
            // follows the body.
            model.setModelAttributes(parent.getModel()); // Model copying!
            model.setLivingAnimations(sheep, limbSwing, limbSwingAmount, partialTicks);
            model.render(sheep, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        }
    }

    @Override
    public boolean shouldCombineTextures() {
        return true;
    }

    @Override
    public void render(LivingEntity entity, float limbSwing, float limbSwingAmount,
        float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // Throws ClassCastException for any entity that is not a Sheep.
        render((Sheep) entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
    }
}
