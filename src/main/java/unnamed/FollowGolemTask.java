/*
 * AI task that lets a child villager in daytime pick a nearby iron golem with a positive rose
 * counter, watch it, walk to it at a randomly chosen counter value, and clear the golem's rose
 * once it is close. shouldExecute finds and stores the target, startExecuting picks the counter
 * value, and updateTask runs while the golem's counter stays positive.
 */
package unnamed;

import java.util.List;

public class FollowGolemTask extends AiTask {

    private Villager mob;
    private IronGolem target;
    private int cooldownTicks;
    private boolean reachedTarget;

    public FollowGolemTask(Villager mob) {
        this.mob = mob;
        setPriority(3);
    }

    @Override
    public boolean shouldExecute() {
        // Only a negative growing age lets the task run; MateTask gives newborns -24000.
        if(mob.getGrowingAge() >= 0) {
            return false;
        }

        if(!mob.world.isDaytime())
            return false;

        // The search box is the villager's bounds grown by 6 horizontally and 2 vertically.
        List list = mob.world.getEntitiesWithinAABB(IronGolem.class, mob.getBoundingBox().expand(6.0D, 2.0D, 6.0D));
        if(list.isEmpty()) {
            return false;
        }


        // The first golem in list order with a positive rose counter wins, and later ones are not
        // checked.
        for (Object o : list) {
            IronGolem candidate = (IronGolem) o;
            if(candidate.getHoldRoseTick() > 0) {
                this.target = candidate;
                break;
            }
        }
        if(target != null) {
            return true;
        } else {
            return false;
        }

    }

    @Override
    public boolean continueExecuting() {
        if(target.getHoldRoseTick() > 0) {
            return true;
        } else {
            return false;
        }

    }

    @Override
    public void startExecuting() {
        // A value from 0 to 319 is the rose-counter value at which the approach starts.
        cooldownTicks = mob.getRandom().nextInt(320);
        reachedTarget = false;
        target.getNavigator().clearPath();
    }

    @Override
    public void resetTask() {
        target = null;
        mob.getNavigator().clearPath();
    }

    @Override
    public void updateTask() {
        mob.getLookHelper().setLookPositionWithEntity(target, 30.0F, 30.0F);
        // The approach starts only on the tick the counter equals cooldownTicks exactly, so a
        // counter that never hits that value means no approach; once set, reachedTarget stays true
        // for the run.
        if(target.getHoldRoseTick() == cooldownTicks) {
            mob.getNavigator().tryMoveToEntityLiving(target, 0.5D);
            reachedTarget = true;
        }
        // A squared distance under 4 means the villager is within 2 blocks.
        if(reachedTarget && (double)mob.getDistanceSqToEntity(target) < 4D) {
            target.setHoldingRose(false);
            mob.getNavigator().clearPath();
        }
    }
}
