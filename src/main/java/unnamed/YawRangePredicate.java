/*
 * Accepts an entity whose yaw, floored and passed through AngleUtils.scale, lies in an inclusive
 * range that wraps around when min exceeds max.
 */
package unnamed;

import com.google.common.base.Predicate;

class YawRangePredicate implements Predicate {

    private final int min;
    private final int max;

    YawRangePredicate(int min, int max) {
        this.min = min;
        this.max = max;
    }

    /**
     * Example: min 300 and max 30 accept 350 and 10 but reject 100, while min 30 and max 300
     * accept only 30 through 300.
     */
    public boolean matches(Entity entity) {
        // Flooring sends -0.5 to -1, where a plain cast would give 0.
        int yaw = (int) Math.floor(entity.rotationYaw);
        yaw = AngleUtils.scale(yaw);
        // when min is greater than max the range wraps around
        return this.min > this.max ? yaw >= this.min || yaw <= this.max : yaw >= this.min && yaw <= this.max;
    }

    @Override
    public boolean apply(Object object) {
        return this.matches((Entity) object);
    }
}
