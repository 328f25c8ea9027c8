/*
 * An AI task for a young animal (growing age below zero) that walks toward the nearest adult of
 * its own class. shouldExecute searches a box inflated by 8, 4 and 8 and keeps the closest entity
 * whose age is not negative. continueExecuting keeps following while that target is alive and the
 * squared distance is between 9 and 256, which is 3 to 16 blocks. updateTask re-paths on every
 * tenth call.
 */
package unnamed;

import java.util.List;

public class SeekTargetGoal extends AiTask {
    Animal owner;
    Animal target;
    double speed;
    private int timer;

    public SeekTargetGoal(Animal entityAnimalBase, double d) {
        this.owner = entityAnimalBase;
        this.speed = d;
    }

    @Override
    public boolean shouldExecute() {
        if (this.owner.getGrowingAge() >= 0) {
            return false;
        }
        List entities = this.owner.world.getEntitiesOfClass(this.owner.getClass(), this.owner.getBoundingBox().inflate(8.0, 4.0, 8.0));
        Animal entityAnimalBase = null;
        double d = Double.MAX_VALUE;
        for (Animal entity : (List<Animal>) entities) {
            if (entity.getGrowingAge() < 0) {
                continue;
            }
            double d1 = this.owner.distanceToSqr(entity);
            // Because the test is <=, an equally close entity found later replaces the earlier
            // one.
            if (!(d1 <= d)) {
                continue;
            }
            d = d1;
            entityAnimalBase = entity;
        }
        if (entityAnimalBase == null) {
            return false;
        }
        // A squared distance under 9 means the adult is already within 3 blocks, so the task does
        // not start.
        if (d < 9.0) {
            return false;
        }
        this.target = entityAnimalBase;
        return true;
    }

    @Override
    public boolean continueExecuting() {
        if (this.owner.getGrowingAge() >= 0) {
            return false;
        }
        if (!this.target.isEntityAlive()) {
            return false;
        }
        double d = this.owner.distanceToSqr(this.target);
        if (d >= 9.0 && d <= 256.0) {
            return true;
        }
        return false;
    }

    @Override
    public void startExecuting() {
        // Starting at 0 makes the first updateTask call path toward the target at once.
        this.timer = 0;
    }

    @Override
    public void resetTask() {
        this.target = null;
    }

    @Override
    public void updateTask() {
        if (--this.timer <= 0) {
            this.timer = 10;
            this.owner.getNavigation().moveTo(this.target, this.speed);
        }
    }
}
