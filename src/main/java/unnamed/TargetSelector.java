/*
 * apply casts its argument to Entity and hands it to isValidTarget, whose checks run in order, so
 * the goal's own suitability test sees only entities that passed the others.
 */
package unnamed;

import com.google.common.base.Predicate;

/**
 * Accepts entities that pass the optional predicate, lie within the owner's range
 * (reduced for sneaking or invisible players) and are suitable targets for the owner.
 */
 class TargetSelector implements Predicate {

    final TargetGoal owner;
    private final Predicate predicate;
    private final CreatureEntity origin;

     TargetSelector(TargetGoal uxny_get_memed, Predicate predicate, CreatureEntity ny_get_memed) {
        owner = uxny_get_memed;
        this.predicate = predicate;
        origin = ny_get_memed;
    }

    public boolean isValidTarget(Entity ny_get_memed) {
        if (this.predicate != null && !this.predicate.apply(ny_get_memed)) {
            return false;
        } else if (ny_get_memed instanceof IgnoredEntity) {
            return false;
        } else if (ny_get_memed instanceof Player) {
            double range = owner.getRange();

            if (ny_get_memed.isSneaking()) {
                range *= 0.800000011920929D;
            }

            if (ny_get_memed.isInvisible()) {
                float visibility = ((Player) ny_get_memed).getVisibility();

                // The floor of 0.1 keeps the range above zero however low the visibility.
                if (visibility < 0.1F) {
                    visibility = 0.1F;
                }

                // With range 16, a sneaking invisible player at visibility 0.05 is raised to 0.1,
                // giving 16 × 0.8 × 0.7 × 0.1 ≈ 0.9.
                range *= 0.7F * visibility;
            }

            // Non-players skip this distance check.
            if (ny_get_memed.distanceTo(origin) > range) {
                return false;
            }
        }

        return owner.isSuitableTarget(ny_get_memed, false);
    }

    @Override
    public boolean apply(Object unnamed) {
        return this.isValidTarget((Entity)unnamed);
    }

    /** A selector for the goal's own mob. */
    TargetSelector(TargetGoal owner, Predicate predicate) {
        // Measures distance from the goal's own mob.
        this(owner, predicate, owner.goalOwner);
    }
}
