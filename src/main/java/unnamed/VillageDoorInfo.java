/*
 * Records a door position, the direction it faces and the point two blocks along that direction,
 * plus an activity time, a detached flag and a counter that callers reset and increment. The
 * distance helpers give squared distances cut down to int. The methods after the getters are other
 * names that hand straight back to earlier ones.
 */
package unnamed;

public class VillageDoorInfo {
    private final BlockPos pos;
    private final BlockPos insidePos;
    private final Direction facing;
    private int lastActivity;
    private boolean detached;
    private int counter;

    public VillageDoorInfo(BlockPos pos, int deltaX, int deltaZ, int lastActivity) {
        this(pos, facingFrom(deltaX, deltaZ), lastActivity);
    }

    private static Direction facingFrom(int deltaX, int deltaZ) {
        // Sign of deltaX wins over deltaZ: (-3, 5) gives WEST, and (0, 0) falls through to SOUTH.
        return deltaX < 0 ? Direction.WEST : (deltaX > 0 ? Direction.EAST : (deltaZ < 0 ? Direction.NORTH : Direction.SOUTH));
    }

    public VillageDoorInfo(BlockPos pos, Direction facing, int lastActivity) {
        this.pos = pos;
        this.facing = facing;
        // Two blocks along facing, the same offset getOffsetX and getOffsetZ report by doubling
        // the step.
        this.insidePos = pos.relative(facing, 2);
        this.lastActivity = lastActivity;
    }

    public int distanceSq(int x, int y, int z) {
        // The cast drops any fraction of the squared distance.
        return (int) this.pos.distanceSq(x, y, z);
    }

    public int distanceSq(BlockPos other) {
        return (int) other.distanceSq(this.getPos());
    }

    public int distanceSqToInside(BlockPos other) {
        return (int) this.insidePos.distanceSq(other);
    }

    public boolean isInFront(BlockPos other) {
        // Dot product of the horizontal offset with the facing step; y is ignored and zero counts
        // as in front. Facing EAST with the door at x 10, a point at x 9 gives -1, so false.
        return (other.getX() - this.pos.getX()) * this.facing.getStepX() + (other.getZ() - this.pos.getZ()) * this.facing.getStepZ() >= 0;
    }

    public void resetCounter() {
        this.counter = 0;
    }

    public void incrementCounter() {
        ++this.counter;
    }

    public int getCounter() {
        return this.counter;
    }

    public BlockPos getPos() {
        return this.pos;
    }

    public BlockPos getInsidePos() {
        return this.insidePos;
    }

    public int getOffsetX() {
        return this.facing.getStepX() * 2;
    }

    public int getOffsetZ() {
        return this.facing.getStepZ() * 2;
    }

    public int getLastActivity() {
        return this.lastActivity;
    }

    public void setLastActivity(int lastActivity) {
        this.lastActivity = lastActivity;
    }

    public boolean isDetached() {
        return this.detached;
    }

    public void setDetached(boolean detached) {
        this.detached = detached;
    }

    // Other spellings the village uses.

    public int distanceTo(BlockPos other) {
        // Despite its name, this returns the squared distance.
        return this.distanceSq(other);
    }

    /** How many villagers have come through the door lately. */
    public int getPathCost() {
        return this.getCounter();
    }

    public void refresh() {
        this.resetCounter();
    }

    public int getTimestamp() {
        return this.getLastActivity();
    }

    /**
     * Passing true marks the door detached.
     */
    public void markRemoved(boolean removed) {
        this.setDetached(removed);
    }

    public int getInsideOffsetX() {
        return this.getOffsetX();
    }

    public int getInsideOffsetZ() {
        return this.getOffsetZ();
    }
}
