package unnamed;

/**
 * Points are walked by index. length can be set below the array size to cut the path short.
 */
public class Path {
    private final PathPoint[] points;
    private int currentIndex;
    private int length;

    public Path(PathPoint[] pathPoints) {
        this.points = pathPoints;
        this.length = pathPoints.length;
    }

    /**
     * Increments the current index, effectively getting one PathPoint further in the path.
     */
    public void incrementPathIndex() {
        ++this.currentIndex;
    }

    /**
     * returns if the path has finished
     */
    public boolean isFinished() {
        // Finished when the index reaches length, not the array size.
        if (this.currentIndex >= this.length) {
            return true;
        }
        return false;
    }

    /**
     * returns the last PathPoint of the Array
     */
    public PathPoint getFinalPoint() {
        // Null when length is 0.
        return this.length > 0 ? this.points[this.length - 1] : null;
    }

    public PathPoint getPathPointFromIndex(int index) {
        // Reads the array directly and ignores length.
        return this.points[index];
    }

    public int getCurrentPathLength() {
        return this.length;
    }

    public void setCurrentPathLength(int length) {
        this.length = length;
    }

    public int getCurrentPathIndex() {
        return this.currentIndex;
    }

    public void setCurrentPathIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    /**
     * Returns a Vec3D based on the PathPoint Index out of the array that has the specified entity and one of its
     * attributes taken into the equasion.
     */
    public Vec3 getVectorFromIndex(Entity entityIn, int index) {
        // Adds half of (width + 1) truncated. Example: width 0.6 gives 1, so +0.5, the block
        // centre. Width 1.5 gives 2, so +1.0.
        double d0 = (double) this.points[index].x + (double) ((int) (entityIn.width + 1.0F)) * 0.5D;
        double d1 = (double) this.points[index].y;
        double d2 = (double) this.points[index].z + (double) ((int) (entityIn.width + 1.0F)) * 0.5D;
        return new Vec3(d0, d1, d2);
    }

    /**
     * Returns a position from the Path at the current index to be used for entity movement.
     */
    public Vec3 getCurrentPos(Entity entityIn) {
        return this.getVectorFromIndex(entityIn, this.currentIndex);
    }

    /**
     * Checks if both paths consist of the same points.
     */
    public boolean isSamePath(Path other) {
        if (other == null) {
            return false;
        } else if (other.points.length != this.points.length) {
            return false;
        } else {
            for (int i = 0; i < this.points.length; ++i) {
                if (this.points[i].x != other.points[i].x || this.points[i].y != other.points[i].y || this.points[i].z != other.points[i].z) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * returns true if the final point matches the given position on x and z
     */
    public boolean isDestinationEqual(Vec3 vec) {
        PathPoint pathpoint = this.getFinalPoint();
        // Ignores y. The int casts truncate toward zero, so -0.5 matches 0.
        return pathpoint == null ? false : pathpoint.x == (int) vec.x && pathpoint.z == (int) vec.z;
    }
}
