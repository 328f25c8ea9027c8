package unnamed;

import com.google.common.base.Predicate;

/** Matches every entity but spectating players: the ones a search may pick. */
class SecondaryPredicate implements Predicate {
    public boolean test(Entity entity) {
        return !entity.isSpectator();
    }

    @Override
    public boolean apply(Object entity) {
        return this.test((Entity) entity);
    }
}
