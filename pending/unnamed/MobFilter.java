/*
 * A Guava predicate that passes only mobs that are also FollowGoal or PanicGoal instances; apply
 * casts its argument and delegates to accepts.
 */
package unnamed;

import com.google.common.base.Predicate;

class MobFilter implements Predicate {
    final TargetGoal owner;

    MobFilter(TargetGoal goal) {
        owner = goal;
    }

    public boolean accepts(EntityLiving mob) {
        if (!(mob instanceof FollowGoal) && !(mob instanceof PanicGoal)) {
            return false;
        }
        return true;
    }

    @Override
    public boolean apply(Object obj) {
        // Any argument that is not an EntityLiving throws ClassCastException here.
        return accepts((EntityLiving)obj);
    }
}
