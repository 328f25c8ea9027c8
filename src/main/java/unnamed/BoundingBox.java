package unnamed;

/**
 * The block box of a structure piece: inclusive int bounds, so a box from 0 to 0 holds one
 * block. Unlike the double box {@link AxisAlignedBB} it is mutable: move and expandTo change it.
 */
public class BoundingBox {
    public int minX;
    public int minY;
    public int minZ;
    public int maxX;
    public int maxY;
    public int maxZ;

    public BoundingBox() {
    }

    /** Six values in the order minX, minY, minZ, maxX, maxY, maxZ. */
    public BoundingBox(int[] bounds) {
        this(bounds[0], bounds[1], bounds[2], bounds[3], bounds[4], bounds[5]);
    }

    public BoundingBox(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    /** The box of the one block at (x, y, z). */
    public BoundingBox(int x, int y, int z) {
        this(x, y, z, x, y, z);
    }

    public BoundingBox(BoundingBox other) {
        this(other.minX, other.minY, other.minZ, other.maxX, other.maxY, other.maxZ);
    }

    /** The box between two corners given in any order. */
    public BoundingBox(Vec3i first, Vec3i second) {
        this(Math.min(first.getX(), second.getX()), Math.min(first.getY(), second.getY()), Math.min(first.getZ(), second.getZ()),
                Math.max(first.getX(), second.getX()), Math.max(first.getY(), second.getY()), Math.max(first.getZ(), second.getZ()));
    }

    /** An inverted box holding nothing, which the first expandTo turns into the other box. */
    public static BoundingBox empty() {
        return new BoundingBox(Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    /**
     * The box of a piece placed at (x, y, z) facing the given way, for a piece whose own frame
     * starts at (offsetX, offsetY, offsetZ) and spans size blocks. Local x runs along world x for
     * NORTH and SOUTH and along world z for WEST and EAST; local z runs forward in the facing, as
     * the piece's getXWithOffset and getZWithOffset read it. Any other facing (null too) leaves
     * the frame unturned.
     */
    public static BoundingBox getComponentToAddBoundingBox(int x, int y, int z, int offsetX, int offsetY, int offsetZ,
                                                           int sizeX, int sizeY, int sizeZ, Direction facing) {
        int minY = y + offsetY;
        int maxY = minY + sizeY - 1;
        if (facing == Direction.NORTH) {
            int maxZ = z - offsetZ;
            return new BoundingBox(x + offsetX, minY, maxZ - sizeZ + 1, x + offsetX + sizeX - 1, maxY, maxZ);
        }
        if (facing == Direction.WEST) {
            int maxX = x - offsetZ;
            return new BoundingBox(maxX - sizeZ + 1, minY, z + offsetX, maxX, maxY, z + offsetX + sizeX - 1);
        }
        if (facing == Direction.EAST)
            return new BoundingBox(x + offsetZ, minY, z + offsetX, x + offsetZ + sizeZ - 1, maxY, z + offsetX + sizeX - 1);
        return new BoundingBox(x + offsetX, minY, z + offsetZ, x + offsetX + sizeX - 1, maxY, z + offsetZ + sizeZ - 1);
    }

    public static BoundingBox orientedBox(int x, int y, int z, int offsetX, int offsetY, int offsetZ, int sizeX, int sizeY, int sizeZ, Direction facing) {
        return getComponentToAddBoundingBox(x, y, z, offsetX, offsetY, offsetZ, sizeX, sizeY, sizeZ, facing);
    }

    public static BoundingBox orientBox(int x, int y, int z, int offsetX, int offsetY, int offsetZ, int sizeX, int sizeY, int sizeZ, Direction facing) {
        return getComponentToAddBoundingBox(x, y, z, offsetX, offsetY, offsetZ, sizeX, sizeY, sizeZ, facing);
    }

    public static BoundingBox orient(int x, int y, int z, int offsetX, int offsetY, int offsetZ, int sizeX, int sizeY, int sizeZ, Direction facing) {
        return getComponentToAddBoundingBox(x, y, z, offsetX, offsetY, offsetZ, sizeX, sizeY, sizeZ, facing);
    }

    public static BoundingBox create(int x, int y, int z, int offsetX, int offsetY, int offsetZ, int sizeX, int sizeY, int sizeZ, Direction facing) {
        return getComponentToAddBoundingBox(x, y, z, offsetX, offsetY, offsetZ, sizeX, sizeY, sizeZ, facing);
    }

    public static BoundingBox createBox(int x, int y, int z, int offsetX, int offsetY, int offsetZ, int sizeX, int sizeY, int sizeZ, Direction facing) {
        return getComponentToAddBoundingBox(x, y, z, offsetX, offsetY, offsetZ, sizeX, sizeY, sizeZ, facing);
    }

    public static BoundingBox createOriented(int x, int y, int z, int offsetX, int offsetY, int offsetZ, int sizeX, int sizeY, int sizeZ, Direction facing) {
        return getComponentToAddBoundingBox(x, y, z, offsetX, offsetY, offsetZ, sizeX, sizeY, sizeZ, facing);
    }

    public static BoundingBox fromOrientation(int x, int y, int z, int offsetX, int offsetY, int offsetZ, int sizeX, int sizeY, int sizeZ, Direction facing) {
        return getComponentToAddBoundingBox(x, y, z, offsetX, offsetY, offsetZ, sizeX, sizeY, sizeZ, facing);
    }

    public static BoundingBox fromOffsetAndSize(int x, int y, int z, int offsetX, int offsetY, int offsetZ, int sizeX, int sizeY, int sizeZ, Direction facing) {
        return getComponentToAddBoundingBox(x, y, z, offsetX, offsetY, offsetZ, sizeX, sizeY, sizeZ, facing);
    }

    public static BoundingBox fromOriginAndSize(int x, int y, int z, int offsetX, int offsetY, int offsetZ, int sizeX, int sizeY, int sizeZ, Direction facing) {
        return getComponentToAddBoundingBox(x, y, z, offsetX, offsetY, offsetZ, sizeX, sizeY, sizeZ, facing);
    }

    public static BoundingBox getRotatedBox(int x, int y, int z, int offsetX, int offsetY, int offsetZ, int sizeX, int sizeY, int sizeZ, Direction facing) {
        return getComponentToAddBoundingBox(x, y, z, offsetX, offsetY, offsetZ, sizeX, sizeY, sizeZ, facing);
    }

    public static BoundingBox fromCorners(int x, int y, int z, int offsetX, int offsetY, int offsetZ, int sizeX, int sizeY, int sizeZ, Direction facing) {
        return getComponentToAddBoundingBox(x, y, z, offsetX, offsetY, offsetZ, sizeX, sizeY, sizeZ, facing);
    }

    /** The box between two corners given in any order. */
    public static BoundingBox fromCorners(int x1, int y1, int z1, int x2, int y2, int z2) {
        return new BoundingBox(Math.min(x1, x2), Math.min(y1, y2), Math.min(z1, z2), Math.max(x1, x2), Math.max(y1, y2), Math.max(z1, z2));
    }

    /** True when the boxes share at least one block. */
    public boolean intersectsWith(BoundingBox other) {
        return maxX >= other.minX && minX <= other.maxX && maxZ >= other.minZ && minZ <= other.maxZ
                && maxY >= other.minY && minY <= other.maxY;
    }

    public boolean intersects(BoundingBox other) {
        return intersectsWith(other);
    }

    /** True when the box overlaps the x/z rectangle from (minX, minZ) to (maxX, maxZ), both included. */
    public boolean intersectsWith(int minX, int minZ, int maxX, int maxZ) {
        return this.maxX >= minX && this.minX <= maxX && this.maxZ >= minZ && this.minZ <= maxZ;
    }

    public boolean intersectsXZ(int minX, int minZ, int maxX, int maxZ) {
        return intersectsWith(minX, minZ, maxX, maxZ);
    }

    /** Grows this box to hold the other one too. */
    public void expandTo(BoundingBox other) {
        minX = Math.min(minX, other.minX);
        minY = Math.min(minY, other.minY);
        minZ = Math.min(minZ, other.minZ);
        maxX = Math.max(maxX, other.maxX);
        maxY = Math.max(maxY, other.maxY);
        maxZ = Math.max(maxZ, other.maxZ);
    }

    /** Moves this box in place. */
    public void offset(int dx, int dy, int dz) {
        minX += dx;
        minY += dy;
        minZ += dz;
        maxX += dx;
        maxY += dy;
        maxZ += dz;
    }

    public void move(int dx, int dy, int dz) {
        offset(dx, dy, dz);
    }

    /** True when the block lies in the box, bounds included. */
    public boolean isVecInside(Vec3i pos) {
        return pos.getX() >= minX && pos.getX() <= maxX && pos.getZ() >= minZ && pos.getZ() <= maxZ
                && pos.getY() >= minY && pos.getY() <= maxY;
    }

    public boolean isInside(Vec3i pos) {
        return isVecInside(pos);
    }

    public boolean contains(Vec3i pos) {
        return isVecInside(pos);
    }

    public int getSizeX() {
        return maxX - minX + 1;
    }

    public int getSizeY() {
        return maxY - minY + 1;
    }

    public int getSizeZ() {
        return maxZ - minZ + 1;
    }

    public int getMinX() {
        return minX;
    }

    public int getMinZ() {
        return minZ;
    }

    public int getMaxX() {
        return maxX;
    }

    public int getMaxZ() {
        return maxZ;
    }

    /** The middle block; with an even size it is the one nearer the max side. */
    public BlockPos getCenter() {
        return new BlockPos(minX + (maxX - minX + 1) / 2, minY + (maxY - minY + 1) / 2, minZ + (maxZ - minZ + 1) / 2);
    }

    /** The bounds as six ints, minX, minY, minZ, maxX, maxY, maxZ (the order the int[] constructor reads). */
    public int[] copy() {
        return new int[] {minX, minY, minZ, maxX, maxY, maxZ};
    }

    @Override
    public String toString() {
        return "(" + minX + ", " + minY + ", " + minZ + "; " + maxX + ", " + maxY + ", " + maxZ + ")";
    }

    /** Another spelling of isVecInside. */
    public boolean intersects(Vec3i pos) {
        return this.isVecInside(pos);
    }

    /** Whether the two boxes overlap in x and z, whatever their heights. */
    public boolean intersectsXZ(BoundingBox other) {
        return this.intersectsXZ(other.minX, other.minZ, other.maxX, other.maxZ);
    }

    /** Another spelling of expandTo. */
    public void encompass(BoundingBox other) {
        this.expandTo(other);
    }
}
