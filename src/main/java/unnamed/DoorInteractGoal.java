package unnamed;

/**
 * Base of the tasks that deal with a door in the mob's way: it starts when the mob, walking a path
 * through doors, bumps into a wooden door a node or two ahead or where it stands, and ends once the
 * mob has passed the door.
 */
public abstract class DoorInteractGoal extends AiTask {
    protected EntityLiving mob;
    protected BlockPos targetPos = BlockPos.ORIGIN;
    /** The door block at targetPos. */
    protected DoorNode doorNode;
    private boolean hasStoppedDoorInteraction;
    private float entityPositionX;
    private float entityPositionZ;

    public DoorInteractGoal(LivingEntity mob) {
        this.mob = (EntityLiving) mob;
    }

    @Override
    public boolean shouldExecute() {
        if (!this.mob.isCollidedHorizontally) {
            return false;
        }
        PathNavigator navigator = this.mob.getNavigator();
        if (!(navigator instanceof GroundPathNavigator) || !((GroundPathNavigator) navigator).getEnterDoors()) {
            return false;
        }
        Path path = navigator.getPath();
        if (path != null && !path.isFinished()) {
            for (int i = 0; i < Math.min(path.getCurrentPathIndex() + 2, path.getCurrentPathLength()); ++i) {
                PathPoint point = path.getPathPointFromIndex(i);
                this.targetPos = new BlockPos(point.x, point.y + 1, point.z);
                if (this.mob.getDistanceSq(this.targetPos.getX(), this.mob.posY, this.targetPos.getZ()) <= 2.25D) {
                    this.doorNode = this.getDoor(this.targetPos);
                    if (this.doorNode != null) {
                        return true;
                    }
                }
            }
        }
        this.targetPos = new BlockPos(this.mob).up();
        this.doorNode = this.getDoor(this.targetPos);
        return this.doorNode != null;
    }

    @Override
    public boolean continueExecuting() {
        return !this.hasStoppedDoorInteraction;
    }

    @Override
    public void startExecuting() {
        this.hasStoppedDoorInteraction = false;
        this.entityPositionX = (float) (this.targetPos.getX() + 0.5F - this.mob.posX);
        this.entityPositionZ = (float) (this.targetPos.getZ() + 0.5F - this.mob.posZ);
    }

    /** Stops once the mob has crossed to the door's other side. */
    @Override
    public void updateTask() {
        float dx = (float) (this.targetPos.getX() + 0.5F - this.mob.posX);
        float dz = (float) (this.targetPos.getZ() + 0.5F - this.mob.posZ);
        if (this.entityPositionX * dx + this.entityPositionZ * dz < 0.0F) {
            this.hasStoppedDoorInteraction = true;
        }
    }

    /** The wooden door at the position, or null. */
    private DoorNode getDoor(BlockPos pos) {
        Block block = this.mob.world.getBlockState(pos).getBlock();
        return block instanceof DoorNode && block.getMaterial() == Material.WOOD ? (DoorNode) block : null;
    }

    /** Opens or closes the door at targetPos. */
    protected void setDoorOpen(boolean open) {
        BlockPos lower = this.mob.world.getBlockState(this.targetPos).getValue(DoorNode.HALF) == PlantHalf.UPPER ? this.targetPos.down() : this.targetPos;
        BlockState state = this.mob.world.getBlockState(lower);
        if (state.getBlock() == this.doorNode && (Boolean) state.getValue(DoorNode.OPEN) != open) {
            this.mob.world.setBlockState(lower, state.withProperty(DoorNode.OPEN, open), 2);
            this.mob.world.markBlockRangeForRenderUpdate(lower, this.targetPos);
            this.mob.world.playAuxSFX(null, open ? 1003 : 1006, this.targetPos, 0);
        }
    }
}
