/*
 * Guava predicate that accepts every Direction except DOWN; apply casts its argument, so a
 * non-Direction object throws ClassCastException.
 */
package unnamed;

import com.google.common.base.Predicate;

class NotDownFacingPredicate implements Predicate {

    NotDownFacingPredicate() {
    }

    @Override
    public boolean apply(Object theObject) {
        return this.isNotDown((Direction) theObject);
    }

    public boolean isNotDown(Direction direction) {
        return direction != Direction.DOWN;
    }
}
