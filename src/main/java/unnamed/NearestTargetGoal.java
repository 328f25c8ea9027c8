/*
 * Selects the first entity of a given class that passes a filter, taken from a box around the mob
 * sized by its follow range, and sets it as the mob's attack target. shouldExecute finds and
 * stores the candidate, startExecuting applies it, and continueExecuting keeps the target only
 * while it stays alive, in range and, if it is a TrackedEntity, not in creative mode.
 */
package unnamed;

import com.google.common.base.Predicate;

import java.util.Collections;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class NearestTargetGoal extends AiTask {

    private static final Logger LOGGER = LogManager.getLogger();
    EntityLiving mob;
    private final Predicate targetPredicate;
    private final ElementKeyComparator targetSorter;
    private LivingEntity nearestTarget;
    private Class targetClass;

    public NearestTargetGoal(EntityLiving mob, Class targetClass) {
        this.mob = mob;
        this.targetClass = targetClass;
        if (mob instanceof CreatureEntity) {
            LOGGER.warn("Use NearestAttackableTargetGoal.class for PathfinerMob mobs!");
        }
        // Both helpers are built with this goal or the mob, so they hold a reference to them.
        targetPredicate = new NearestTargetPredicate(this);
        targetSorter = new ElementKeyComparator(mob);
    }

    @Override
    public boolean shouldExecute() {
        double range = getTargetDistance();
        // The box grows by the range horizontally but only 4 blocks vertically.
        List list = mob.world.getEntitiesWithinAABB(targetClass, mob.getBoundingBox().expand(range, 4.0D, range), targetPredicate);
        // Sorting happens before the empty check, and element 0 after sorting is the chosen
        // target.
        Collections.sort(list, targetSorter);
        if (list.isEmpty()) return false;
        nearestTarget = (LivingEntity)list.get(0);
        return true;
    }

    @Override
    public boolean continueExecuting() {
        Entity candidate = mob.getAttackTarget();
        if (candidate == null) {
            return false;
        } else if (!candidate.isEntityAlive()) {
            return false;
        } else {
            double range = getTargetDistance();
            // Compares squared distances, which avoids a square root; range 16 allows up to 256.
            if (mob.getDistanceSq(candidate) > range * range) {
                return false;
            } else {
                // Drops a server player target while it is in creative mode.
                return !(candidate instanceof TrackedEntity) || !((TrackedEntity) candidate).interactionManager.isCreative();
            }
        }
    }

    @Override
    public void startExecuting() {
        mob.setAttackTarget(nearestTarget);
        super.startExecuting();
    }

    @Override
    public void resetTask() {
        mob.setAttackTarget(null);
        super.startExecuting();
    }

    protected double getTargetDistance() {
        AttributeInstance attribute = mob.getAttribute(SharedMonsterAttributes.FOLLOW_RANGE);
        // Uses 16 blocks when the mob has no follow-range attribute.
        return attribute == null ? 16.0D : attribute.getValue();
    }

}
