/*
 * Guava predicate accepting every Direction except UP. apply casts its argument, so non-Direction
 * input throws ClassCastException.
 */
package unnamed;

import com.google.common.base.Predicate;

class NotUpFacingPredicate implements Predicate {
    public boolean isNotUpFacing(Direction side) {
        return side != Direction.UP;
    }

    @Override
    public boolean apply(Object object) {
        return this.isNotUpFacing((Direction)object);
    }
}
