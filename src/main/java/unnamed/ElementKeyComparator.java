/*
 * Orders entities by squared distance to one fixed reference entity, so sorting with it puts the
 * nearest entities first.
 */
package unnamed;

import com.google.common.collect.ComparisonChain;

import java.util.Comparator;

class ElementKeyComparator implements Comparator {
    private final Entity key;

    ElementKeyComparator(Entity key) {
        this.key = key;
    }

    public int compareEntities(Entity entity, Entity entity1) {
        // Squared distances rank the same as true distances, so no square root is needed; equal
        // distances compare as 0.
        return ComparisonChain.start().compare(entity.getDistanceSqToEntity(key),
                entity1.getDistanceSqToEntity(key)).result();
    }

    @Override
    public int compare(Object o, Object o1) {
        return compareEntities((Entity) o,
                (Entity) o1);
    }
}
