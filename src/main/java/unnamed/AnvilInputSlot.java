/*
 * Avoid-entity goal for a creature that passes every setting to the parent, keeps the mob in two
 * fields, and updates through the parent.
 */
package unnamed;

import com.google.common.base.Predicate;

class AnvilInputSlot
        extends AvoidEntityGoal {
    private CreatureEntity menu;
    final CreatureEntity owner;

    public AnvilInputSlot(CreatureEntity mob, Predicate predicate, float f, double d, double d1) {
        super(mob, predicate, f, d, d1);
        owner = mob;
        menu = mob;
    }

    @Override
    public void updateTask() {
        super.updateTask();
    }
}
