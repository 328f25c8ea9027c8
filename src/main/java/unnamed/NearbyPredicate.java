/*
 * Guava predicate accepting a Candidate whose target is alive and that lies under 50 blocks from
 * the creature.
 */
package unnamed;

import com.google.common.base.Predicate;

class NearbyPredicate implements Predicate {
    final CreatureEntity outer;

    NearbyPredicate(CreatureEntity creature) {
        this.outer = creature;
    }

    public boolean isNearbyEligible(Candidate candidate) {
        // 2500 is 50 squared.
        return outer.getDistanceSq(candidate) < 2500.0D && candidate.target.isEntityAlive();
    }

    @Override
    public boolean apply(Object object) {
        return this.isNearbyEligible((Candidate) object);
    }
}
