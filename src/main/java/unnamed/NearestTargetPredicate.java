package unnamed;

import com.google.common.base.Predicate;

/**
 * Accepts the entities a NearestTargetGoal may choose: living and alive, not its own mob, not an
 * invulnerable player, and within the goal's range, which is reduced for sneaking or invisible
 * players as TargetSelector reduces it.
 */
class NearestTargetPredicate implements Predicate {
    final NearestTargetGoal owner;

    NearestTargetPredicate(NearestTargetGoal owner) {
        this.owner = owner;
    }

    public boolean isValidTarget(Entity entity) {
        if (!(entity instanceof LivingEntity) || entity == this.owner.mob || !entity.isEntityAlive()) {
            return false;
        }
        double range = this.owner.getTargetDistance();
        if (entity.isSneaking()) {
            range *= 0.800000011920929D;
        }
        if (entity.isInvisible() && entity instanceof Player) {
            // Visibility is floored at 0.1, as in TargetSelector.
            range *= 0.7F * Math.max(((Player) entity).getVisibility(), 0.1F);
        }
        if (entity.distanceTo(this.owner.mob) > range) {
            return false;
        }
        return !(entity instanceof Player) || !((Player) entity).capabilities.invulnerable;
    }

    @Override
    public boolean apply(Object object) {
        return this.isValidTarget((Entity) object);
    }
}
