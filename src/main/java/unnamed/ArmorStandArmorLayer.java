/*
 * Gives armor stands their own armour layer: the inner and outer armour models are
 * ArmorStandArmorModel instances, built with 0.5 and 1.0.
 */
package unnamed;

class ArmorStandArmorLayer extends ArmorLayer {
	
	final ArmorStandRenderer outer;
	
	ArmorStandArmorLayer(final ArmorStandRenderer renderer, final LivingEntityRenderer livingRenderer) {
         super(livingRenderer);
         this.outer=renderer;
      }

     
      @Override
      protected void initModels() {
         this.innerModel = new ArmorStandArmorModel(0.5F);
         this.outerModel = new ArmorStandArmorModel(1.0F);
      }
}
