package unnamed;

import com.google.common.base.Predicate;

class NotUpFacingPredicate implements Predicate {
    public boolean isNotUpFacing(Facing side) {
        return side != Facing.UP;
    }

    @Override
    public boolean apply(Object object) {
        return this.isNotUpFacing((Facing)object);
    }
}
