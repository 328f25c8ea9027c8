package unnamed;

import com.google.common.base.Predicate;

public class TargetPredicate implements Predicate{
    private final TargetKind target;

    public TargetPredicate(TargetKind target) {
        this.target = target;
    }

    // Rejects living entities that already hold an entry for the target; otherwise matches by entity type.
    public boolean matches(Entity entity) {
        if(entity.isEntityAlive()) {
            if(!(entity instanceof EntityLiving)) {
                return false;
            } else {
                EntityLiving boost = (EntityLiving)entity;
                // Creature is tested before the marker types, so a Creature always goes through
                // isEligible even if it also implements one.
                return boost.lookup(CreatureEntity.keyFor(target)) != null?false:(boost instanceof CreatureEntity?((CreatureEntity)boost).isEligible():(boost instanceof PreferredTarget?true:boost instanceof SecondaryTarget));
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean apply(Object o) {
        // Anything other than a GameEntity throws ClassCastException; null fails inside matches.
        return this.matches((Entity) o);
    }
}
