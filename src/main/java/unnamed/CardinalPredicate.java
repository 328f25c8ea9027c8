/*
 * Guava predicate that accepts any RailShape except NORTH_EAST, NORTH_WEST, SOUTH_EAST and
 * SOUTH_WEST; null passes, and non-RailShape input throws ClassCastException.
 */
package unnamed;

import com.google.common.base.Predicate;

class CardinalPredicate implements Predicate {
    public boolean isCardinal(RailShape direction) {
        return direction != RailShape.NORTH_EAST && direction != RailShape.NORTH_WEST && direction != RailShape.SOUTH_EAST && direction != RailShape.SOUTH_WEST;
    }

    @Override
    public boolean apply(Object object) {
        return isCardinal((RailShape) object);
    }
}
