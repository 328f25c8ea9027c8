package unnamed;

import com.google.common.base.Predicate;

/** Matches entities that are alive and hold an inventory, such as chest minecarts. */
class PrimaryPredicate implements Predicate {
    public boolean test(Entity entity) {
        return entity instanceof Inventory && entity.isEntityAlive();
    }

    @Override
    public boolean apply(Object entity) {
        return this.test((Entity) entity);
    }
}
