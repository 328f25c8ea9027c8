package unnamed;

/**
 * A child villager plays: for a while it chases another child nearby, or runs about at random.
 */
public class PlayTask extends AiTask {
    private final Villager villager;
    private final double speed;
    private Villager playmate;
    private int playTime;

    public PlayTask(Villager villager, double speed) {
        this.villager = villager;
        this.speed = speed;
        this.setPriority(1);
    }

    @Override
    public boolean shouldExecute() {
        if (this.villager.getGrowingAge() >= 0 || this.villager.getRNG().nextInt(400) != 0) {
            return false;
        }
        Villager other = this.villager.world.findNearestEntity(Villager.class, this.villager.getBoundingBox().expand(6.0D, 3.0D, 6.0D), this.villager);
        this.playmate = other != null && other.getGrowingAge() < 0 ? other : null;
        return this.playmate != null || RandomPositionGenerator.findRandomTarget(this.villager, 16, 3) != null;
    }

    @Override
    public boolean continueExecuting() {
        return this.playTime > 0;
    }

    @Override
    public void startExecuting() {
        this.playTime = 1000;
    }

    @Override
    public void resetTask() {
        this.playmate = null;
    }

    @Override
    public void updateTask() {
        --this.playTime;
        if (this.playmate != null) {
            if (this.villager.getDistanceSqToEntity(this.playmate) > 4.0D) {
                this.villager.getNavigator().tryMoveToEntityLiving(this.playmate, this.speed);
            }
        } else if (this.villager.getNavigator().noPath()) {
            Vec3 target = RandomPositionGenerator.findRandomTarget(this.villager, 16, 3);
            if (target == null) {
                return;
            }
            this.villager.getNavigator().tryMoveToXYZ(target.x, target.y, target.z, this.speed);
        }
    }
}
