package unnamed;

/**
 * At night or in the rain, walks to the inside of the nearest door of the village, and then stays
 * put for a while.
 */
public class MoveIndoorsTask extends AiTask {
    private final CreatureEntity entity;
    private VillageDoorInfo doorInfo;
    /** The last door position tried, so a door out of reach is not tried again at once. */
    private int insidePosX = -1;
    private int insidePosZ = -1;

    public MoveIndoorsTask(CreatureEntity entity) {
        this.entity = entity;
        this.setPriority(1);
    }

    @Override
    public boolean shouldExecute() {
        BlockPos pos = new BlockPos(this.entity);
        if (this.entity.world.isDaytime() && !this.entity.world.isRaining() || this.entity.getRNG().nextInt(50) != 0) {
            return false;
        }
        if (this.insidePosX != -1 && this.entity.getDistanceSq(this.insidePosX, this.entity.posY, this.insidePosZ) < 4.0D) {
            return false;
        }
        Village village = this.entity.world.getVillageCollection().findNearestVillage(pos, 14);
        if (village == null) {
            return false;
        }
        this.doorInfo = village.getNearestDoor(pos);
        return this.doorInfo != null;
    }

    @Override
    public boolean continueExecuting() {
        return !this.entity.getNavigator().noPath();
    }

    @Override
    public void startExecuting() {
        this.insidePosX = -1;
        BlockPos inside = this.doorInfo.getInsidePos();
        if (this.entity.getDistanceSq(inside) > 256.0D) {
            // Far away: a step of up to 14 blocks toward the door first.
            Vec3 step = RandomPositionGenerator.findRandomTargetBlockTowards(this.entity, 14, 3,
                    new Vec3(inside.getX() + 0.5D, inside.getY(), inside.getZ() + 0.5D));
            if (step != null) {
                this.entity.getNavigator().tryMoveToXYZ(step.x, step.y, step.z, 1.0D);
            }
        } else {
            this.entity.getNavigator().tryMoveToXYZ(inside.getX() + 0.5D, inside.getY(), inside.getZ() + 0.5D, 1.0D);
        }
    }

    @Override
    public void resetTask() {
        this.insidePosX = this.doorInfo.getInsidePos().getX();
        this.insidePosZ = this.doorInfo.getInsidePos().getZ();
        this.doorInfo = null;
    }
}
