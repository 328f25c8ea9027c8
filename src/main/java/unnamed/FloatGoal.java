/*
 * Keeps a mob afloat: the task runs whenever the mob is in water or lava, and the constructor lets
 * its navigator float.
 */
package unnamed;

public class FloatGoal extends AiTask {
    private EntityLiving mob;

    public FloatGoal(EntityLiving mob) {
        this.mob = mob;
        this.setPriority(4);

        ((GroundPathNavigator) mob.getNavigator()).setCanFloat(true);
    }

    @Override
    public boolean shouldExecute() {
        if (!mob.isInWater() && !mob.isInLava()) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void updateTask() {
        // Jumps on about 80% of updates, so the mob bobs upward while submerged.
        if (mob.getRandom().nextFloat() < 0.8F) {
            mob.getJumpHelper().setJumping();
        }
    }
}
