/*
 * Draws a wolf's collar over its model, tinted to the collar's dye colour. Wolves without a collar
 * and invisible wolves are skipped.
 */
package unnamed;

public class WolfCollarLayer
        implements LayerRenderer {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/wolf/wolf_collar.png");
    private final LivingEntityRenderer holder;

    public WolfCollarLayer(LivingEntityRenderer holder) {
        this.holder = holder;
    }

    public void doRender(WolfEntity wolf, float f, float f1, float f2,
            float f3, float f4, float f5, float f6) {
        if (wolf.hasCollar() && !wolf.isInvisible()) {
            holder.bindTexture(TEXTURE);
            // The collar colour goes through its metadata to a DyeColor, which supplies the RGB
            // components also used for sheep wool.
            float[] fs = Sheep.getColorComponents(
                    DyeColor.byMetadata(wolf.getCollarColor().getMetadata()));
            GlStateManager.color(fs[0], fs[1], fs[2]);
            holder.getModel().doRender(wolf, f, f1, f3, f4, f5, f6);
        }
    }

    @Override
    public boolean shouldCombineTextures() {
        return true;
    }

    @Override
    public void render(LivingEntity entity, float f, float f1, float f2, float f3,
            float f4, float f5, float f6) {
        // The cast means any entity that is not a WolfEntity throws ClassCastException.
        doRender((WolfEntity) entity, f, f1, f2, f3,
                f4, f5, f6);
    }
}
