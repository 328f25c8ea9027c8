package unnamed;

/**
 * A triple of int coordinates; equal triples are equal whatever their class. The methods read the
 * coordinates through getX/getY/getZ, so a subclass that keeps its own (MutableBlockPos) is served
 * by them too.
 */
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
        return getX();
    }

    public int y() {
        return getY();
    }

    public int z() {
        return getZ();
    }

    public Vec3i cross(Vec3i other) {
        return new Vec3i(getY() * other.getZ() - getZ() * other.getY(), getZ() * other.getX() - getX() * other.getZ(), getX() * other.getY() - getY() * other.getX());
    }

    public Vec3i crossProduct(Vec3i other) {
        return cross(other);
    }

    /** Squared distance from this point (not its centre) to the given point. */
    public double distanceSq(double x, double y, double z) {
        double dx = getX() - x;
        double dy = getY() - y;
        double dz = getZ() - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double distanceSq(Vec3i other) {
        return distanceSq(other.getX(), other.getY(), other.getZ());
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
        return getX() == vec.getX() && getY() == vec.getY() && getZ() == vec.getZ();
    }

    @Override
    public int hashCode() {
        return (getY() + getZ() * 31) * 31 + getX();
    }

    /** Orders by y, then z, then x. */
    @Override
    public int compareTo(Vec3i other) {
        if (getY() != other.getY())
            return getY() < other.getY() ? -1 : 1;
        if (getZ() != other.getZ())
            return getZ() < other.getZ() ? -1 : 1;
        return Integer.compare(getX(), other.getX());
    }

    @Override
    public String toString() {
        return "[" + getX() + ", " + getY() + ", " + getZ() + "]";
    }
}
