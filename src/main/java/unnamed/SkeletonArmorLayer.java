/*
 * Armor layer whose inner and outer models are both ModelSkeleton instances, built with 0.5 and
 * 1.0.
 */
package unnamed;

class SkeletonArmorLayer extends ArmorLayer {

    final SkeletonRenderer renderer;

    SkeletonArmorLayer(SkeletonRenderer renderer, LivingEntityRenderer parent) {
        super(parent);
        this.renderer = renderer;
    }

    @Override
    protected void initModels() {
        this.innerModel = new ModelSkeleton(0.5F, true);
        this.outerModel = new ModelSkeleton(1.0F, true);
    }

}
