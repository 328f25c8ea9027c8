/*
 * Runs a mob's timed attempt to break the door at targetPos. shouldExecute gates the start,
 * startExecuting zeroes the tick counter, updateTask advances it and broadcasts crack stages each
 * tick, and resetTask clears the crack display. tickCount and lastProgress carry state across
 * these calls.
 */
package unnamed;

public class BreakDoorGoal extends DoorInteractGoal {
    private int tickCount;
    private int lastProgress = -1;

    public BreakDoorGoal(LivingEntity mob) {
        super(mob);
    }
    
    @Override
    public boolean shouldExecute() {
        if (!super.shouldExecute()) {
            return false;
        } else if (!this.mob.world.getGameRules().getBoolean("mobGriefing")) {
            return false;
        } else {
            DoorNode doorNode = this.doorNode;
            return !DoorNode.canBreakAt(this.mob.world, this.targetPos);
        }
    }

    @Override
    public void startExecuting() {
        super.startExecuting();
        this.tickCount = 0;
    }

    @Override
    public boolean continueExecuting() {
        double distanceSq = this.mob.getDistanceSqToPos(this.targetPos);
        // The goal continues only while at most 240 ticks have passed, canBreakAt still reports
        // false and the mob is within 2 blocks, since 4.0 is a squared distance.
        if (this.tickCount <= 240) {
            DoorNode doorNode = this.doorNode;
            if (!DoorNode.canBreakAt(this.mob.world, this.targetPos) && distanceSq < 4.0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void resetTask() {
        super.resetTask();
        // Stage -1 clears the crack overlay this mob started, so an interrupted attempt leaves no
        // damage shown.
        this.mob.world.sendBlockBreakProgress(this.mob.getEntityId(), this.targetPos, -1);
    }

    @Override
    public void updateTask() {
        super.updateTask();
        if (this.mob.getRandom().nextInt(20) == 0) {
            this.mob.world.playAuxSFX(1010, this.targetPos, 0);
        }

        ++this.tickCount;
        // Break progress in ten stages over 240 ticks
        int progress = (int)((float)this.tickCount / 240.0F * 10.0F);
        // lastProgress starts at -1, so the first tick always sends a stage. For example, tick 1
        // gives 1/240*10 = 0.04, which is stage 0, and tick 24 gives stage 1.
        if (progress != this.lastProgress) {
            this.mob.world.sendBlockBreakProgress(this.mob.getEntityId(), this.targetPos, progress);
            this.lastProgress = progress;
        }

        // The door is only actually destroyed on hard difficulty
        if (this.tickCount == 240 && this.mob.world.getDifficulty() == Difficulty.HARD) {
            this.mob.world.setBlockToAir(this.targetPos);
            this.mob.world.playAuxSFX(1012, this.targetPos, 0);
            this.mob.world.playAuxSFX(2001, this.targetPos, Block.getIdFromBlock(doorNode));
        }

    }
}
