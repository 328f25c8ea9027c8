/*
 * Gives the armor layer inner and outer biped armor models, the outer one built with a larger
 * first argument.
 */
package unnamed;

public class WitherArmorLayerModels extends ArmorLayer {
   public WitherArmorLayerModels(LivingEntityRenderer renderer) {
      super(renderer);
   }

   @Override
   protected void initModels() {
      this.innerModel = new BipedArmorModel(0.5F, 0.0F, true);
      this.outerModel = new BipedArmorModel(1.0F, 0.0F, true);
   }
}
