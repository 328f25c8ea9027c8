package unnamed;

import com.google.common.base.Predicate;

/**
 * Picks the living mobs a villager flees: the ones that have it as their attack target.
 */
class AvoidTargetSelector implements Predicate {
    private final Villager villager;

    AvoidTargetSelector(Villager villager) {
        this.villager = villager;
    }

    @Override
    public boolean apply(Object entity) {
        return entity instanceof EntityLiving && ((EntityLiving) entity).isEntityAlive()
                && ((EntityLiving) entity).getAttackTarget() == this.villager;
    }
}
