package unnamed;

/**
 * An immutable axis-aligned box of doubles. The constructor sorts each pair of coordinates, so
 * the corners may be given in any order; every operation returns a new box.
 */
public class AxisAlignedBB {
    public final double minX;
    public final double minY;
    public final double minZ;
    public final double maxX;
    public final double maxY;
    public final double maxZ;

    public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.minX = Math.min(x1, x2);
        this.minY = Math.min(y1, y2);
        this.minZ = Math.min(z1, z2);
        this.maxX = Math.max(x1, x2);
        this.maxY = Math.max(y1, y2);
        this.maxZ = Math.max(z1, z2);
    }

    /** The box between two block corners (the second corner's own block is not included). */
    public AxisAlignedBB(BlockPos from, BlockPos to) {
        this(from.getX(), from.getY(), from.getZ(), to.getX(), to.getY(), to.getZ());
    }

    public static AxisAlignedBB fromBounds(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new AxisAlignedBB(x1, y1, z1, x2, y2, z2);
    }

    public double getMinX() {
        return minX;
    }

    public double getMinY() {
        return minY;
    }

    public double getMinZ() {
        return minZ;
    }

    public double getMaxX() {
        return maxX;
    }

    public double getMaxY() {
        return maxY;
    }

    public double getMaxZ() {
        return maxZ;
    }

    /** Stretches the box along a movement: a negative amount moves the min side, a positive one the max side. */
    public AxisAlignedBB addCoord(double x, double y, double z) {
        return new AxisAlignedBB(x < 0.0D ? minX + x : minX, y < 0.0D ? minY + y : minY, z < 0.0D ? minZ + z : minZ,
                x > 0.0D ? maxX + x : maxX, y > 0.0D ? maxY + y : maxY, z > 0.0D ? maxZ + z : maxZ);
    }

    /** Grows every side outwards by the amount of its axis (a negative amount shrinks). */
    public AxisAlignedBB expand(double x, double y, double z) {
        return new AxisAlignedBB(minX - x, minY - y, minZ - z, maxX + x, maxY + y, maxZ + z);
    }

    public AxisAlignedBB contract(double x, double y, double z) {
        return expand(-x, -y, -z);
    }

    public AxisAlignedBB offset(double x, double y, double z) {
        return new AxisAlignedBB(minX + x, minY + y, minZ + z, maxX + x, maxY + y, maxZ + z);
    }

    /** The smallest box holding both boxes. */
    public AxisAlignedBB union(AxisAlignedBB other) {
        return new AxisAlignedBB(Math.min(minX, other.minX), Math.min(minY, other.minY), Math.min(minZ, other.minZ),
                Math.max(maxX, other.maxX), Math.max(maxY, other.maxY), Math.max(maxZ, other.maxZ));
    }

    /** True when the insides overlap; boxes that only touch do not intersect. */
    public boolean intersectsWith(AxisAlignedBB other) {
        return other.maxX > minX && other.minX < maxX && other.maxY > minY && other.minY < maxY
                && other.maxZ > minZ && other.minZ < maxZ;
    }

    public boolean intersects(AxisAlignedBB other) {
        return intersectsWith(other);
    }

    /** The point where the segment from start to end first meets this box (start, when inside it); null when it misses. */
    public Vec3 calculateIntercept(Vec3 start, Vec3 end) {
        double[] from = {start.x, start.y, start.z};
        double[] delta = {end.x - start.x, end.y - start.y, end.z - start.z};
        double[] min = {this.minX, this.minY, this.minZ};
        double[] max = {this.maxX, this.maxY, this.maxZ};
        double enter = 0.0D;
        double leave = 1.0D;
        for (int i = 0; i < 3; i++) {
            if (delta[i] == 0.0D) {
                if (from[i] < min[i] || from[i] > max[i]) {
                    return null;
                }
            } else {
                double near = (min[i] - from[i]) / delta[i];
                double far = (max[i] - from[i]) / delta[i];
                enter = Math.max(enter, Math.min(near, far));
                leave = Math.min(leave, Math.max(near, far));
            }
        }
        return enter <= leave ? start.addVector(delta[0] * enter, delta[1] * enter, delta[2] * enter) : null;
    }

    /** True when the point lies strictly inside (a point on a face is outside). */
    public boolean isVecInside(Vec3 point) {
        return point.x > minX && point.x < maxX && point.y > minY && point.y < maxY && point.z > minZ && point.z < maxZ;
    }

    /**
     * How far of the movement along x the other box can go before it hits this box; the
     * movement is returned unchanged when the boxes do not overlap on y and z.
     */
    public double calculateXOffset(AxisAlignedBB other, double offset) {
        if (other.maxY <= minY || other.minY >= maxY || other.maxZ <= minZ || other.minZ >= maxZ)
            return offset;
        if (offset > 0.0D && other.maxX <= minX)
            return Math.min(offset, minX - other.maxX);
        if (offset < 0.0D && other.minX >= maxX)
            return Math.max(offset, maxX - other.minX);
        return offset;
    }

    public double calculateYOffset(AxisAlignedBB other, double offset) {
        if (other.maxX <= minX || other.minX >= maxX || other.maxZ <= minZ || other.minZ >= maxZ)
            return offset;
        if (offset > 0.0D && other.maxY <= minY)
            return Math.min(offset, minY - other.maxY);
        if (offset < 0.0D && other.minY >= maxY)
            return Math.max(offset, maxY - other.minY);
        return offset;
    }

    public double calculateZOffset(AxisAlignedBB other, double offset) {
        if (other.maxX <= minX || other.minX >= maxX || other.maxY <= minY || other.minY >= maxY)
            return offset;
        if (offset > 0.0D && other.maxZ <= minZ)
            return Math.min(offset, minZ - other.maxZ);
        if (offset < 0.0D && other.minZ >= maxZ)
            return Math.max(offset, maxZ - other.minZ);
        return offset;
    }

    public double getAverageEdgeLength() {
        return (maxX - minX + maxY - minY + maxZ - minZ) / 3.0D;
    }

    @Override
    public String toString() {
        return "box[" + minX + ", " + minY + ", " + minZ + " -> " + maxX + ", " + maxY + ", " + maxZ + "]";
    }

    public AxisAlignedBB grow(double x, double y, double z) {
        return this.expand(x, y, z);
    }

    public AxisAlignedBB inflate(double x, double y, double z) {
        return this.expand(x, y, z);
    }
}
