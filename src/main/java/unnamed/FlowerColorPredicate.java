/*
 * Guava predicate that accepts flower types whose color equals the color given to the constructor.
 */
package unnamed;

import com.google.common.base.Predicate;

class FlowerColorPredicate implements Predicate {

    private final DyeColor color;

    FlowerColorPredicate(DyeColor color) {
        this.color = color;
    }

    public boolean matches(FlowerType flowerType) {
        if (flowerType.getColor() == color) {
            return true;
        }
        return false;
    }

    @Override
    public boolean apply(Object o) {
        // The cast is unchecked, so passing anything other than a FlowerType throws
        // ClassCastException.
        return matches((FlowerType) o);
    }

}
