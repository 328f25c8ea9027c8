package unnamed;

import com.google.common.base.Predicate;

class AnvilInputSlot
        extends AvoidEntityGoal {
    private OwnerMob menu;
    final OwnerMob owner;

    /**
     * Keeps the mob in both fields and also hands it to the base goal.
     */
    public AnvilInputSlot(OwnerMob mob, Predicate predicate, float f, double d, double d1) {
        owner = mob;
        super(mob, predicate, f, d, d1);
        menu = mob;
    }

    @Override
    public void updateTask() {
        super.updateTask();
    }
}
