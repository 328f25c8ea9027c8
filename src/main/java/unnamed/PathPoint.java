/*
 * Holds one integer block position of a path, with a hash packed once in the constructor and used
 * for both hashing and equality, plus package fields (heap index, distances, previous point,
 * visited flag) that other path code fills in; only index is read here, by isAssigned.
 */
package unnamed;

public class PathPoint {
    public final int x;
    public final int y;
    public final int z;

    private final int hash;
    /**
     * Stays -1 until assigned; isAssigned counts any value from 0 upwards as assigned.
     */
    int index = -1;
    float totalPathDistance;
    float distanceToNext;
    float distanceToTarget;
    PathPoint previous;
    public boolean visited;

    public PathPoint(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.hash = makeHash(x, y, z);
    }

    /**
     * Packs the coordinates into a single int used as hash.
     */
    public static int makeHash(int x, int y, int z) {
        // y keeps 8 bits, x 15 bits from bit 8, z only its low 8 bits from bit 24, and the sign
        // flags reuse bits 31 and 15, so distinct points can share a hash; e.g. (1,2,3) gives 2 +
        // 256 + 50331648 = 50331906.
        return y & 255 | (x & 32767) << 8 | (z & 32767) << 24 | (x < 0 ? Integer.MIN_VALUE : 0) | (z < 0 ? 32768 : 0);
    }

    public float distanceTo(PathPoint other) {
        float f = (float)(other.x - this.x);
        float f1 = (float)(other.y - this.y);
        float f2 = (float)(other.z - this.z);
        return MathHelper.sqrt(f * f + f1 * f1 + f2 * f2);
    }

    public float distanceToSquared(PathPoint other) {
        float f = (float)(other.x - this.x);
        float f1 = (float)(other.y - this.y);
        float f2 = (float)(other.z - this.z);
        return f * f + f1 * f1 + f2 * f2;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PathPoint)) {
            return false;
        } else {
            PathPoint pathpoint = (PathPoint)other;
            // A hash match alone is not enough, since makeHash can collide, so the coordinates are
            // compared as well.
            return this.hash == pathpoint.hash && this.x == pathpoint.x && this.y == pathpoint.y && this.z == pathpoint.z;
        }
    }

    @Override
    public int hashCode() {
        return this.hash;
    }

    /**
     * returns if the PathHeap Could assign the Path Point
     */
    public boolean isAssigned() {
        if (this.index >= 0) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return new StringBuilder(String.valueOf(this.x)).append(", ").append(this.y).append(", ").append(this.z).toString();
    }

    /** Another spelling of distanceTo. */
    public float getCost(PathPoint other) {
        return this.distanceTo(other);
    }
}
