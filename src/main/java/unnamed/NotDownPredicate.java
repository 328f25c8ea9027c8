/*
 * Guava predicate that accepts every direction except DOWN. apply casts its argument to Direction,
 * so a non-Direction argument throws ClassCastException.
 */
package unnamed;

import com.google.common.base.Predicate;

class NotDownPredicate implements Predicate {
    public boolean isNotDown(Direction direction) {
        if (direction != Direction.DOWN) return true;
        return false;
    }

    @Override
    public boolean apply(Object o) {
        return this.isNotDown((Direction) o);
    }
}
