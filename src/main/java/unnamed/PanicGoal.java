package unnamed;

/**
 * Runs to a random spot nearby while the creature has just been hurt or is burning.
 */
public class PanicGoal extends AiTask {
    private final CreatureEntity creature;
    protected double speed;
    private double randPosX;
    private double randPosY;
    private double randPosZ;

    public PanicGoal(CreatureEntity creature, double speed) {
        this.creature = creature;
        this.speed = speed;
        this.setPriority(1);
    }

    @Override
    public boolean shouldExecute() {
        if (this.creature.getRevengeTarget() == null && !this.creature.isBurning()) {
            return false;
        }
        Vec3 target = RandomPositionGenerator.findRandomTarget(this.creature, 5, 4);
        if (target == null) {
            return false;
        }
        this.randPosX = target.x;
        this.randPosY = target.y;
        this.randPosZ = target.z;
        return true;
    }

    @Override
    public void startExecuting() {
        this.creature.getNavigator().tryMoveToXYZ(this.randPosX, this.randPosY, this.randPosZ, this.speed);
    }

    @Override
    public boolean continueExecuting() {
        return !this.creature.getNavigator().noPath();
    }
}
