/*
 * Gives the armor layer zombie-shaped models, built with 0.5 for the inner piece and 1.0 for the
 * outer.
 */
package unnamed;

class ZombieArmorLayer extends ArmorLayer {
   final ZombieRenderer owner;
   
   ZombieArmorLayer(ZombieRenderer zombieRenderer, LivingEntityRenderer renderer) {
      super(renderer);
      this.owner = zombieRenderer;
   }

   @Override
   protected void initModels() {
      this.innerModel = new ZombieModel(0.5F, true);
      this.outerModel = new ZombieModel(1.0F, true);
   }
}
