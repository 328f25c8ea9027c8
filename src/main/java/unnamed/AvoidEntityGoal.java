package unnamed;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

import java.util.List;

/**
 * Runs away from the nearest entity the selector picks within the given distance: at farSpeed,
 * and at nearSpeed once it is within seven blocks.
 */
public class AvoidEntityGoal extends AiTask {
    protected final CreatureEntity entity;
    private final Predicate avoidTargetSelector;
    /** Only a living entity the creature can see is fled. */
    private final Predicate canBeSeenSelector;
    private final float avoidDistance;
    private final double farSpeed;
    private final double nearSpeed;
    protected Entity closestLivingEntity;
    private Path path;

    public AvoidEntityGoal(CreatureEntity entity, Predicate avoidTargetSelector, float avoidDistance, double farSpeed, double nearSpeed) {
        this.entity = entity;
        this.avoidTargetSelector = avoidTargetSelector;
        this.canBeSeenSelector = new VisibleAnimalPredicate(entity);
        this.avoidDistance = avoidDistance;
        this.farSpeed = farSpeed;
        this.nearSpeed = nearSpeed;
        this.setPriority(1);
    }

    @Override
    public boolean shouldExecute() {
        List<Entity> near = this.entity.world.getEntitiesWithinAABBExcludingEntity(this.entity,
                this.entity.getBoundingBox().expand(this.avoidDistance, 3.0D, this.avoidDistance),
                Predicates.and(this.canBeSeenSelector, this.avoidTargetSelector));
        if (near.isEmpty()) {
            return false;
        }
        this.closestLivingEntity = near.get(0);
        Vec3 away = RandomPositionGenerator.findRandomTargetBlockAwayFrom(this.entity, 16, 7,
                new Vec3(this.closestLivingEntity.posX, this.closestLivingEntity.posY, this.closestLivingEntity.posZ));
        // The spot must lie farther from the threat than the entity is now.
        if (away == null || this.closestLivingEntity.getDistanceSq(away.x, away.y, away.z) < this.closestLivingEntity.getDistanceSqToEntity(this.entity)) {
            return false;
        }
        this.path = this.entity.getNavigator().getPathToXYZ(away.x, away.y, away.z);
        return this.path != null;
    }

    @Override
    public boolean continueExecuting() {
        return !this.entity.getNavigator().noPath();
    }

    @Override
    public void startExecuting() {
        this.entity.getNavigator().setPath(this.path, this.farSpeed);
    }

    @Override
    public void resetTask() {
        this.closestLivingEntity = null;
    }

    @Override
    public void updateTask() {
        this.entity.getNavigator().setSpeed(this.entity.getDistanceSqToEntity(this.closestLivingEntity) < 49.0D ? this.nearSpeed : this.farSpeed);
    }
}
