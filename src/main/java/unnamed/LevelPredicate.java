/*
 * Guava predicate that accepts wood types whose metadata is below 4; an argument that is not a
 * WoodType fails the cast.
 */
package unnamed;

import com.google.common.base.Predicate;

class LevelPredicate implements Predicate {

    public boolean isLowLevel(WoodType woodtype) {
        if (woodtype.getMetadata() < 4) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean apply(Object obj) {
        return isLowLevel((WoodType) obj);
    }

}
