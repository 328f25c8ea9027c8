/*
 * Draws creepers with a creeper model and a powered layer. It hooks the base renderer's
 * pre-render, overlay-colour and texture calls to add a swelling pulse and a blinking white
 * overlay, both driven by flash intensity, and each hook casts its entity to CreeperEntity.
 */
package unnamed;

public class CreeperChargeLayer extends LivingEntityRenderer {

    private static final ResourceLocation chargeTexture = new ResourceLocation("textures/entity/creeper/creeper.png");

    public CreeperChargeLayer(RenderManager renderer) {
        super(renderer, new CreeperModel(), 0.5f);

        this.addLayer(new CreeperPoweredLayer(this));
    }

    /**
     * Swells the model as the flash intensity grows.
     */
    protected void applyPulse(CreeperEntity entitylivingbaseIn, float partialTicks) {
        float f = entitylivingbaseIn.getFlashIntensity(partialTicks);
        // The wobble uses the raw, unclamped intensity; only the swell below is clamped.
        float f1 = 1.0F + MathUtil.sin(f * 100.0F) * f * 0.01F;
        f = MathUtil.clamp(f, 0.0F, 1.0F);
        // Raising the intensity to the fourth power keeps the swell small until late: 0.5 gives
        // 0.0625, so width scales by 1.025 times the wobble.
        f = f * f;
        f = f * f;
        float f4 = (1.0F + f * 0.4F) * f1;
        float f5 = (1.0F + f * 0.1F) / f1;
        GlStateHelper.scale(f4, f5, f4);
    }

    /**
     * White overlay whose alpha follows the flash intensity, shown only on odd intensity steps.
     */
    protected int getChargeColor(CreeperEntity entitylivingbaseIn, float lightBrightness, float partialTicks) {
        float f = entitylivingbaseIn.getFlashIntensity(partialTicks);

        // Blinks in steps of 0.1: 0.35 gives step 3 and shows, while 0.45 gives step 4 and returns
        // 0.
        if ((int) (f * 10.0F) % 2 == 0)
        {
            return 0;
        }
        else
        {
            int i = (int)(f * 0.2F * 255.0F);
            i = MathUtil.clamp(i, 0, 255);
            // Alpha goes in the top byte over white 0xFFFFFF; 0.35 gives alpha 17.
            return i << 24 | 16777215;
        }
    }

    protected ResourceLocation getChargeTexture(CreeperEntity creeperEntity){
        return chargeTexture;
    }

    @Override
    protected void onPreRender(LivingEntity creeperEntity, float partialTicks) {
        this.applyPulse((CreeperEntity) creeperEntity, partialTicks);
    }

    @Override
    protected int getOverlayColor(LivingEntity entitylivingbaseIn, float lightBrightness, float partialTicks) {
        return this.getChargeColor((CreeperEntity) entitylivingbaseIn, lightBrightness, partialTicks);
    }

    @Override
    protected ResourceLocation getTexture(Entity entity) {
        return this.getChargeTexture((CreeperEntity) entity);
    }
}
