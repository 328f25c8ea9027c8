package unnamed;

/**
 * A block position whose coordinates are changed in place, so one instance can stand for many
 * positions in turn; whoever keeps one must copy it first (toImmutable).
 */
public class MutableBlockPos extends BlockPos {
    public int x;
    public int y;
    public int z;

    MutableBlockPos(int x, int y, int z, Access unused) {
        super(x, y, z);
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public int getX() {
        return this.x;
    }

    @Override
    public int getY() {
        return this.y;
    }

    @Override
    public int getZ() {
        return this.z;
    }

    @Override
    public BlockPos toImmutable() {
        return new BlockPos(this.x, this.y, this.z);
    }

    /** Parameter type of the package constructor; it is never made, callers pass null. */
    static final class Access {
        private Access() {
        }
    }
}
