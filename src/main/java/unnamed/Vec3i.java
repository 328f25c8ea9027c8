package unnamed;

/** An immutable triple of int coordinates; equal triples are equal whatever their class. */
public class Vec3i implements Comparable<Vec3i> {
    public final int x;
    public final int y;
    public final int z;

    public Vec3i(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** Each coordinate is floored, so -0.5 gives -1. */
    public Vec3i(double x, double y, double z) {
        this(MathHelper.floor(x), MathHelper.floor(y), MathHelper.floor(z));
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    public int x() {
        return x;
    }

    public int y() {
        return y;
    }

    public int z() {
        return z;
    }

    public Vec3i cross(Vec3i other) {
        return new Vec3i(y * other.z - z * other.y, z * other.x - x * other.z, x * other.y - y * other.x);
    }

    public Vec3i crossProduct(Vec3i other) {
        return cross(other);
    }

    /** Squared distance from this point (not its centre) to the given point. */
    public double distanceSq(double x, double y, double z) {
        double dx = this.x - x;
        double dy = this.y - y;
        double dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double distanceSq(Vec3i other) {
        return distanceSq(other.x, other.y, other.z);
    }

    public double getDistanceSq(Vec3i other) {
        return distanceSq(other);
    }

    /** Squared distance from the centre of this block to the given point. */
    public double distanceSqToCenter(double x, double y, double z) {
        return distanceSq(x - 0.5D, y - 0.5D, z - 0.5D);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof Vec3i))
            return false;
        Vec3i vec = (Vec3i) other;
        return x == vec.x && y == vec.y && z == vec.z;
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }

    /** Orders by y, then z, then x. */
    @Override
    public int compareTo(Vec3i other) {
        if (y != other.y)
            return y < other.y ? -1 : 1;
        if (z != other.z)
            return z < other.z ? -1 : 1;
        return Integer.compare(x, other.x);
    }

    @Override
    public String toString() {
        return "[" + x + ", " + y + ", " + z + "]";
    }
}
