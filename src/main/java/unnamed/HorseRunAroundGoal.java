package unnamed;

/**
 * An untamed horse with a player on its back runs about; now and then it either accepts the rider
 * (more likely the higher its temper) or throws them off and rears.
 */
public class HorseRunAroundGoal extends AiTask {
    private final Horse horse;
    private final double speed;
    private double targetX;
    private double targetY;
    private double targetZ;

    public HorseRunAroundGoal(Horse horse, double speed) {
        this.horse = horse;
        this.speed = speed;
        this.setPriority(1);
    }

    @Override
    public boolean shouldExecute() {
        if (this.horse.isTame() || this.horse.passenger == null) {
            return false;
        }
        Vec3 target = RandomPositionGenerator.findRandomTarget(this.horse, 5, 4);
        if (target == null) {
            return false;
        }
        this.targetX = target.x;
        this.targetY = target.y;
        this.targetZ = target.z;
        return true;
    }

    @Override
    public void startExecuting() {
        this.horse.getNavigator().tryMoveToXYZ(this.targetX, this.targetY, this.targetZ, this.speed);
    }

    @Override
    public boolean continueExecuting() {
        return !this.horse.getNavigator().noPath() && this.horse.passenger != null;
    }

    @Override
    public void updateTask() {
        if (this.horse.getRNG().nextInt(50) != 0 || !(this.horse.passenger instanceof Player)) {
            return;
        }
        int temper = this.horse.getTemper();
        if (temper <= this.horse.getMaxTemper() && this.horse.getRNG().nextInt(this.horse.getMaxTemper()) < temper) {
            this.horse.tameWithName((Player) this.horse.passenger);
            this.world().setEntityState(this.horse, (byte) 7);
            return;
        }
        this.horse.increaseTemper(5);
        this.horse.passenger.mountEntity(null);
        this.horse.makeAngry();
        this.world().setEntityState(this.horse, (byte) 6);
    }

    private World world() {
        return this.horse.world;
    }
}
