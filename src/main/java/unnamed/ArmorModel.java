/*
 * Armor layer that holds a LeashRenderer and supplies two ZombieModel instances, differing in
 * their first argument, as inner and outer models.
 */
package unnamed;

class ArmorModel extends ArmorLayer {
    final LeashRenderer owner;

    ArmorModel(final LeashRenderer owner, final LivingEntityRenderer parent) {
        super(parent);
        this.owner = owner;
    }

    @Override
    protected void initModels() {
        innerModel = new ZombieModel(0.5F, true);
        outerModel = new ZombieModel(1.0F, true);
    }
}
