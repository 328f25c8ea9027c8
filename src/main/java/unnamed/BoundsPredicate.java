/*
 * Guava predicate that accepts an entity only when its position lies inside the given box.
 */
package unnamed;

import com.google.common.base.Predicate;

class BoundsPredicate implements Predicate {
    private final AxisAlignedBB box;

    BoundsPredicate(AxisAlignedBB box) {
        this.box = box;
    }

    public boolean test(Entity entity) {
        // Lower bounds are inclusive and upper bounds exclusive: with minX 0 and maxX 1, posX 0
        // passes but posX 1 fails.
        return entity.posX >= box.minX && entity.posY >= box.minY && entity.posZ >= box.minZ
                ? entity.posX < box.maxX && entity.posY < box.maxY && entity.posZ < box.maxZ : false;
    }

    @Override
    public boolean apply(Object o) {
        return test((Entity) o);
    }
}
