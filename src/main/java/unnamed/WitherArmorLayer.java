/*
 * Draws a translucent, scrolling armor overlay on a wither whose isArmored check holds. It binds
 * the armor texture, offsets the texture matrix by the entity's age, switches on blending with a
 * grey color and switches off lighting, then renders a separate model that copies the main model's
 * pose. Afterwards it resets the texture matrix and turns lighting back on and blending off.
 */
package unnamed;

public class WitherArmorLayer implements LayerRenderer {
   private static final ResourceLocation WITHER_ARMOR_TEXTURE = new ResourceLocation("textures/entity/wither/wither_armor.png");
   private final WitherRenderer model;
   private final HornedModel armorModel = new HornedModel(0.5F);

   public WitherArmorLayer(WitherRenderer model) {
      this.model = model;
   }

   public void renderArmor(EntityWither entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
      if(entity.isArmored()) {
         // Depth writes are switched off for invisible entities.
         GlState.depthMask(!entity.isInvisible());
         this.model.bindTexture(WITHER_ARMOR_TEXTURE);
         // Scroll the armor texture over time
         GlState.matrixMode(5890);
         GlState.loadIdentity();
         float time = entity.ticksExisted + partialTicks;
         // The texture drifts vertically by 0.01 per tick, so 100 ticks shift it by 1.0, while the
         // horizontal offset swings back and forth with amplitude 3.
         GlState.translate(MathUtil.cos(time * 0.02F) * 3.0F, time * 0.01F, 0.0F);
         GlState.matrixMode(5888);
         GlState.enableBlend();
         float brightness = 0.5F;
         GlState.color(brightness, brightness, brightness, 1.0F);
         GlState.disableLighting();
         GlState.blendFunc(1, 1);
         this.armorModel.setAnimations(entity, limbSwing, limbSwingAmount, partialTicks);
         // The armor model takes its pose from the main model, so the overlay follows it.
         this.armorModel.copyFrom(this.model.getModel());
         this.armorModel.render(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
         GlState.matrixMode(5890);
         GlState.loadIdentity();
         GlState.matrixMode(5888);
         GlState.enableLighting();
         GlState.disableBlend();
      }

   }

   @Override
   public boolean shouldCombineTextures() {
      return false;
   }

   @Override
   public void render(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
      // The cast requires the entity to be an EntityWither.
      this.renderArmor((EntityWither)entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
   }
}
