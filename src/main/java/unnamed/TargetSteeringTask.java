/*
 * Makes a grounded owner leap at its current target, starting only at a moderate distance and on a
 * one-in-five roll, and keeps the task running while the owner is airborne.
 */
package unnamed;

public class TargetSteeringTask  extends AiTask {
    EntityLiving owner;
    LivingEntity target;
    float speed;

    public TargetSteeringTask(EntityLiving owner, float speed) {
        this.owner = owner;
        this.speed = speed;
        setPriority(5);
    }

    @Override
    public boolean shouldExecute() {
        target = owner.getTarget();
        if (target == null) return false;
        double distSq = owner.getDistanceSq(target);
        // Needs a squared distance of 4 to 16 (2 to 4 units), the owner on the ground, and
        // nextInt(5) returning 0.
        return distSq >= 4.0 && distSq <= 16.0 ? owner.onGround ? owner.getRandom().nextInt(5) == 0 : false : false;
    }

    @Override
    public boolean continueExecuting() {
        // Ends the leap once the owner lands.
        return !owner.onGround;
    }

    @Override
    public void startExecuting() {
        double dx = target.posX - owner.posX;
        double dz = target.posZ - owner.posZ;
        float sqrtDistSq = MathUtil.sqrt(dx*dx + dz*dz);
        // push horizontally toward the target while keeping part of the current motion
        owner.motionX += dx / sqrtDistSq * 0.5 * 0.800000011920929 + owner.motionX * 0.20000000298023224;
        owner.motionZ += dz / sqrtDistSq * 0.5 * 0.800000011920929 + owner.motionZ * 0.20000000298023224;
        // Replaces the vertical motion with speed rather than adding to it.
        owner.motionY = speed;
    }
}
