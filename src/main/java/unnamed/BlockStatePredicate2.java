package unnamed;

import com.google.common.base.Predicate;

/** Accepts hanging entities that face the given way, such as the item frame a comparator reads. */
public class BlockStatePredicate2 implements Predicate {
    private final Direction facing;

    public BlockStatePredicate2(Block block, Direction facing) {
        this.facing = facing;
    }

    @Override
    public boolean apply(Object entity) {
        return entity instanceof EntityHanging && ((EntityHanging) entity).facing == this.facing;
    }
}
