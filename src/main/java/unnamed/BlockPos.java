package unnamed;

/**
 * An immutable block position. Every neighbour or offset method returns a new position; the
 * pairs below/down, above/up and relative/offset are two names of one operation.
 */
public class BlockPos extends Vec3i {
    public static final BlockPos ZERO = new BlockPos(0, 0, 0);
    public static final BlockPos ORIGIN = ZERO;

    /** Bits per coordinate in the packed long: x and z 26 each (signed), y 12 (0..4095). */
    private static final int XZ_BITS = 26;
    private static final int Y_BITS = 12;
    private static final long XZ_MASK = (1L << XZ_BITS) - 1;
    private static final long Y_MASK = (1L << Y_BITS) - 1;
    private static final int Z_SHIFT = 0;
    private static final int Y_SHIFT = XZ_BITS;
    private static final int X_SHIFT = XZ_BITS + Y_BITS;

    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos(double x, double y, double z) {
        super(x, y, z);
    }

    public BlockPos(Vec3i source) {
        this(source.getX(), source.getY(), source.getZ());
    }

    public BlockPos(Vec3 source) {
        this(source.x, source.y, source.z);
    }

    public BlockPos add(int dx, int dy, int dz) {
        return dx == 0 && dy == 0 && dz == 0 ? this : new BlockPos(getX() + dx, getY() + dy, getZ() + dz);
    }

    public BlockPos add(double dx, double dy, double dz) {
        return dx == 0.0D && dy == 0.0D && dz == 0.0D ? this : new BlockPos(getX() + dx, getY() + dy, getZ() + dz);
    }

    public BlockPos add(Vec3i other) {
        return add(other.getX(), other.getY(), other.getZ());
    }

    public BlockPos subtract(Vec3i other) {
        return add(-other.getX(), -other.getY(), -other.getZ());
    }

    public BlockPos offset(int dx, int dy, int dz) {
        return add(dx, dy, dz);
    }

    public BlockPos offset(double dx, double dy, double dz) {
        return add(dx, dy, dz);
    }

    public BlockPos offset(Direction direction) {
        return offset(direction, 1);
    }

    public BlockPos offset(Direction direction, int n) {
        return n == 0 ? this : add(direction.getStepX() * n, direction.getStepY() * n, direction.getStepZ() * n);
    }

    public BlockPos relative(Direction direction) {
        return offset(direction, 1);
    }

    public BlockPos relative(Direction direction, int n) {
        return offset(direction, n);
    }

    /** The neighbour towards the facing with the given id ({@link Direction#byId}). */
    public BlockPos offset(int directionId) {
        return offset(Direction.byId(directionId), 1);
    }

    public BlockPos scale(int factor) {
        return multiply(factor);
    }

    public BlockPos multiply(int factor) {
        return new BlockPos(getX() * factor, getY() * factor, getZ() * factor);
    }

    public BlockPos up() {
        return offset(Direction.UP, 1);
    }

    public BlockPos up(int n) {
        return offset(Direction.UP, n);
    }

    public BlockPos above() {
        return offset(Direction.UP, 1);
    }

    public BlockPos above(int n) {
        return offset(Direction.UP, n);
    }

    public BlockPos down() {
        return offset(Direction.DOWN, 1);
    }

    public BlockPos down(int n) {
        return offset(Direction.DOWN, n);
    }

    public BlockPos below() {
        return offset(Direction.DOWN, 1);
    }

    public BlockPos below(int n) {
        return offset(Direction.DOWN, n);
    }

    public BlockPos north() {
        return offset(Direction.NORTH, 1);
    }

    public BlockPos north(int n) {
        return offset(Direction.NORTH, n);
    }

    public BlockPos south() {
        return offset(Direction.SOUTH, 1);
    }

    public BlockPos south(int n) {
        return offset(Direction.SOUTH, n);
    }

    public BlockPos west() {
        return offset(Direction.WEST, 1);
    }

    public BlockPos west(int n) {
        return offset(Direction.WEST, n);
    }

    public BlockPos east() {
        return offset(Direction.EAST, 1);
    }

    public BlockPos east(int n) {
        return offset(Direction.EAST, n);
    }

    @Override
    public BlockPos crossProduct(Vec3i other) {
        return new BlockPos(cross(other));
    }

    /** Packs the position into one long; y is kept modulo 4096, x and z modulo 2^26. */
    public long toLong() {
        return ((long) getX() & XZ_MASK) << X_SHIFT | ((long) getY() & Y_MASK) << Y_SHIFT | ((long) getZ() & XZ_MASK) << Z_SHIFT;
    }

    /** The inverse of toLong: x and z come back sign-extended, y as 0..4095. */
    public static BlockPos fromLong(long packed) {
        int x = (int) (packed << (64 - X_SHIFT - XZ_BITS) >> (64 - XZ_BITS));
        int y = (int) (packed >>> Y_SHIFT & Y_MASK);
        int z = (int) (packed << (64 - Z_SHIFT - XZ_BITS) >> (64 - XZ_BITS));
        return new BlockPos(x, y, z);
    }

    /**
     * Every position of the box spanned by the two corners, both included; x changes fastest,
     * then y, then z. The corners may be given in any order.
     */
    public static Iterable<BlockPos> getAllInBox(BlockPos from, BlockPos to) {
        BlockPos min = new BlockPos(Math.min(from.getX(), to.getX()), Math.min(from.getY(), to.getY()), Math.min(from.getZ(), to.getZ()));
        BlockPos max = new BlockPos(Math.max(from.getX(), to.getX()), Math.max(from.getY(), to.getY()), Math.max(from.getZ(), to.getZ()));
        return new BlockPosRange(min, max);
    }

    public static Iterable<BlockPos> betweenClosed(BlockPos from, BlockPos to) {
        return getAllInBox(from, to);
    }

    /** The block a point (such as an entity's position) lies in. */
    public BlockPos(IPosition position) {
        this(position.getX(), position.getY(), position.getZ());
    }

    /** A position that does not change; a BlockPos is one already. */
    public BlockPos toImmutable() {
        return this;
    }

    /** Another spelling of getAllInBox. */
    public static Iterable<BlockPos> betweenClosed2(BlockPos from, BlockPos to) {
        return getAllInBox(from, to);
    }
}
