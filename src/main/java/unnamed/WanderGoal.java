package unnamed;

/**
 * Now and then (one chance in executionChance each check) walks to a random spot within ten
 * blocks.
 */
public class WanderGoal extends AiTask {
    protected final CreatureEntity entity;
    private final double speed;
    private final int executionChance;
    private double x;
    private double y;
    private double z;

    public WanderGoal(CreatureEntity entity, double speed) {
        this(entity, speed, 120);
    }

    public WanderGoal(CreatureEntity entity, double speed, int executionChance) {
        this.entity = entity;
        this.speed = speed;
        this.executionChance = executionChance;
        this.setPriority(1);
    }

    @Override
    public boolean shouldExecute() {
        if (this.entity.getRNG().nextInt(this.executionChance) != 0) {
            return false;
        }
        Vec3 target = RandomPositionGenerator.findRandomTarget(this.entity, 10, 7);
        if (target == null) {
            return false;
        }
        this.x = target.x;
        this.y = target.y;
        this.z = target.z;
        return true;
    }

    @Override
    public boolean continueExecuting() {
        return !this.entity.getNavigator().noPath();
    }

    @Override
    public void startExecuting() {
        this.entity.getNavigator().tryMoveToXYZ(this.x, this.y, this.z, this.speed);
    }
}
