package unnamed;

/** An immutable vector of three doubles; every operation returns a new vector. */
public class Vec3 implements IPosition {
    public final double x;
    public final double y;
    public final double z;

    /** A negative zero is stored as zero, so equal vectors print alike. */
    public Vec3(double x, double y, double z) {
        this.x = x == -0.0D ? 0.0D : x;
        this.y = y == -0.0D ? 0.0D : y;
        this.z = z == -0.0D ? 0.0D : z;
    }

    public Vec3(Vec3i source) {
        this(source.getX(), source.getY(), source.getZ());
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    /** The vector from this point to the other one. */
    public Vec3 vectorTo(Vec3 other) {
        return new Vec3(other.x - x, other.y - y, other.z - z);
    }

    /** A zero-length vector (below 1.0E-4) stays zero. */
    public Vec3 normalize() {
        double length = lengthVector();
        return length < 1.0E-4D ? new Vec3(0.0D, 0.0D, 0.0D) : new Vec3(x / length, y / length, z / length);
    }

    public double dotProduct(Vec3 other) {
        return x * other.x + y * other.y + z * other.z;
    }

    public double dot(Vec3 other) {
        return dotProduct(other);
    }

    public Vec3 crossProduct(Vec3 other) {
        return new Vec3(y * other.z - z * other.y, z * other.x - x * other.z, x * other.y - y * other.x);
    }

    public Vec3 cross(Vec3 other) {
        return crossProduct(other);
    }

    public Vec3 subtract(Vec3 other) {
        return subtract(other.x, other.y, other.z);
    }

    public Vec3 subtract(double dx, double dy, double dz) {
        return addVector(-dx, -dy, -dz);
    }

    public Vec3 add(Vec3 other) {
        return addVector(other.x, other.y, other.z);
    }

    public Vec3 addVector(double dx, double dy, double dz) {
        return new Vec3(x + dx, y + dy, z + dz);
    }

    public Vec3 addComponents(double dx, double dy, double dz) {
        return addVector(dx, dy, dz);
    }

    public Vec3 scale(double factor) {
        return new Vec3(x * factor, y * factor, z * factor);
    }

    public double distanceTo(Vec3 other) {
        return Math.sqrt(squareDistanceTo(other));
    }

    public double squareDistanceTo(Vec3 other) {
        double dx = other.x - x;
        double dy = other.y - y;
        double dz = other.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double distanceSquared(Vec3 other) {
        return squareDistanceTo(other);
    }

    public double lengthVector() {
        return Math.sqrt(x * x + y * y + z * z);
    }

    public double length() {
        return lengthVector();
    }

    /**
     * The point of the segment from this vector to the end whose x is the given value, or null
     * when the segment is parallel to that plane or does not reach it.
     */
    public Vec3 getIntermediateWithXValue(Vec3 end, double value) {
        double dx = end.x - x;
        if (dx * dx < 1.0E-7D)
            return null;
        double t = (value - x) / dx;
        return t >= 0.0D && t <= 1.0D ? new Vec3(x + dx * t, y + (end.y - y) * t, z + (end.z - z) * t) : null;
    }

    public Vec3 getIntermediateWithYValue(Vec3 end, double value) {
        double dy = end.y - y;
        if (dy * dy < 1.0E-7D)
            return null;
        double t = (value - y) / dy;
        return t >= 0.0D && t <= 1.0D ? new Vec3(x + (end.x - x) * t, y + dy * t, z + (end.z - z) * t) : null;
    }

    public Vec3 getIntermediateWithZValue(Vec3 end, double value) {
        double dz = end.z - z;
        if (dz * dz < 1.0E-7D)
            return null;
        double t = (value - z) / dz;
        return t >= 0.0D && t <= 1.0D ? new Vec3(x + (end.x - x) * t, y + (end.y - y) * t, z + dz * t) : null;
    }

    /** Turns the vector about the x axis by the angle in radians. */
    public Vec3 rotatePitch(float angle) {
        float cos = MathHelper.cos(angle);
        float sin = MathHelper.sin(angle);
        return new Vec3(x, y * cos + z * sin, z * cos - y * sin);
    }

    /** Turns the vector about the y axis by the angle in radians. */
    public Vec3 rotateYaw(float angle) {
        float cos = MathHelper.cos(angle);
        float sin = MathHelper.sin(angle);
        return new Vec3(x * cos + z * sin, y, z * cos - x * sin);
    }

    public Vec3 rotateY(float angle) {
        return rotateYaw(angle);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof Vec3))
            return false;
        Vec3 vec = (Vec3) other;
        return Double.compare(vec.x, x) == 0 && Double.compare(vec.y, y) == 0 && Double.compare(vec.z, z) == 0;
    }

    @Override
    public int hashCode() {
        long bits = Double.doubleToLongBits(x);
        int hash = (int) (bits ^ bits >>> 32);
        bits = Double.doubleToLongBits(y);
        hash = 31 * hash + (int) (bits ^ bits >>> 32);
        bits = Double.doubleToLongBits(z);
        return 31 * hash + (int) (bits ^ bits >>> 32);
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ", " + z + ")";
    }

    public Vec3 subtractComponents(double dx, double dy, double dz) {
        return subtract(dx, dy, dz);
    }

    /** The entity's position. */
    public Vec3(Entity entity) {
        this(entity.posX, entity.posY, entity.posZ);
    }
}
