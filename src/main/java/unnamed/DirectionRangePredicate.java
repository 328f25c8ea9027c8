/*
 * Guava predicate that accepts an entity when the integer value of its relativeTo(direction) lies
 * within two optional inclusive bounds, each one applied only when its check value is zero or
 * more.
 */
package unnamed;

import com.google.common.base.Predicate;

class DirectionRangePredicate implements Predicate {

    private final Direction direction;
    private final int checkMin;
    private final int min;
    private final int checkMax;
    private final int max;

    DirectionRangePredicate(Direction direction, int checkMin, int min, int checkMax, int max) {
        this.direction = direction;
        this.checkMin = checkMin;
        this.min = min;
        this.checkMax = checkMax;
        this.max = max;
    }

    /**
     * Example: checkMin 0, min 3 and checkMax -1 reject a value of 2 but accept 50, since the
     * upper bound is off.
     */
    public boolean matches(Entity entity) {
        // The cast truncates toward zero, so 2.9 becomes 2 and -0.5 becomes 0 before comparison.
        int value = (int) entity.relativeTo(this.direction);
        // a negative check value disables the matching bound
        return this.checkMin >= 0
                && value < this.min
                || this.checkMax >= 0
                && value > this.max
                ? false
                : true;
    }

    @Override
    public boolean apply(Object object) {
        return this.matches((Entity) object);
    }
}
