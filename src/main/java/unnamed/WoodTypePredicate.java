/*
 * Guava predicate that accepts only wood types with metadata below 4, such as 0 through 3.
 */
package unnamed;

import com.google.common.base.Predicate;

class WoodTypePredicate implements Predicate {

    public boolean matches(WoodType woodType) {
        if (woodType.getMetadata() < 4) {
            return true;
        }
        return false;
    }

    @Override
    public boolean apply(Object o) {
        // The cast is unchecked; a non-WoodType throws ClassCastException.
        return matches((WoodType) o);
    }

}
