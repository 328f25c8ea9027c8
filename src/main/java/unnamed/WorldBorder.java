package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class WorldBorder {

    private final List listeners = Lists.newArrayList();
    private double centerX = 0.0D;
    private double centerZ = 0.0D;
    private double size;
    private double targetSize;
    private long endTime;
    private long startTime;
    private int maxWorldSize;
    private double damageAmount;
    private double damageBuffer;
    private int warningTime;
    private int warningBlocks;

    public WorldBorder() {
        // With centre 0 the half size 3.0E7 exceeds maxWorldSize, so the edges clamp to plus or
        // minus 29999984.
        targetSize = this.size = 6.0E7D;
        startTime = 0L;
        endTime = 0L;
        maxWorldSize = 29999984;
        damageAmount = 0.2D;
        damageBuffer = 5.0D;
        warningTime = 15;
        warningBlocks = 5;
    }

    /** Determines if a block position is inside the border area */
    public boolean contains(BlockPos pos) {
        // A block spans x to x+1, so it counts as inside if any part lies strictly between the
        // edges.
        if (pos.getX() + 1 > getMinX()
                && pos.getX() < getMaxX()
                && pos.getZ() + 1 > getMinZ()
                && pos.getZ() < getMaxZ())
            return true;
        else {
            return false;
        }
    }

    /** Determines if a bounding box overlaps the border area */
    public boolean isBoxInside(AxisAlignedBB box) {
        // Tests overlap, not full containment; a box only touching an edge is outside.
        if (box.getMaxX() > getMinX()
                && box.getMinX() < getMaxX()
                && box.getMaxZ() > getMinZ()
                && box.getMinZ() < getMaxZ())
            return true;
        else {
            return false;
        }
    }

    public boolean isAreaInside(AxisAlignedBB b) {
        if (b.maxX > getMinX()
                && b.minX < getMaxX()
                && b.maxZ > getMinZ()
                && b.minZ < getMaxZ())
            return true;
        else {
            return false;
        }
    }

    public double getDistanceToEdge(Entity entity) {
        return getDistanceToEdge(entity.posX, entity.posZ);
    }

    /**
     * Smallest of the four edge distances; negative once the point is outside on that side.
     */
    public double getDistanceToEdge(double x, double z) {
        double distMinZ = z - getMinZ();
        double distMaxZ = getMaxZ() - z;
        double distMinX = x - getMinX();
        double distMaxX = getMaxX() - x;
        double nearest = Math.min(distMinX, distMaxX);
        nearest = Math.min(nearest, distMinZ);
        return Math.min(nearest, distMaxZ);
    }

    /** Returns the current border's stage. Shrinking, growing, or stationary */
    public Stage getState() {
        return targetSize < size ? Stage.SHRINKING
                : (targetSize > size ? Stage.GROWING
                        : Stage.STATIONARY);
    }

    /** Returns the x from the minimum side of the border. */
    public double getMinX() {
        double minX = getCenterX() - getSize() / 2.0D;

        if (minX < -maxWorldSize) {
            minX = -maxWorldSize;
        }

        return minX;
    }

    /** Returns the z from the minimum side of the border. */
    public double getMinZ() {
        double minZ = getCenterZ() - getSize() / 2.0D;

        if (minZ < -maxWorldSize) {
            minZ = -maxWorldSize;
        }

        return minZ;
    }

    /** Returns the x from the maximum side of the border. */
    public double getMaxX() {
        double maxX = getCenterX() + getSize() / 2.0D;

        if (maxX > maxWorldSize) {
            maxX = maxWorldSize;
        }

        return maxX;
    }

    /** Returns the z from the maximum side of the border. */
    public double getMaxZ() {
        double maxZ = getCenterZ() + getSize() / 2.0D;

        if (maxZ > maxWorldSize) {
            maxZ = maxWorldSize;
        }

        return maxZ;
    }

    /** Returns the center's x coordinate. */
    public double getCenterX() {
        return centerX;
    }

    /** Returns the center's z coordinate. */
    public double getCenterZ() {
        return centerZ;
    }

    /** Sets the center coordinates of the border. Args: x, z */
    public void setCenter(double x, double z) {
        centerX = x;
        centerZ = z;

        for (WorldBorderListener listener : (List<WorldBorderListener>) getListeners()) {
            listener.onCenterChanged(this, x, z);
        }
    }

    /** Returns the border's interpolated size based on the system time. */
    public double getSize() {
        if (getState() != Stage.STATIONARY) {
            // Fraction of the transition elapsed; e.g. 5000 ms into a 10000 ms move from 100 to 50
            // gives 75. A zero duration gives infinity or NaN, neither below 1, so the size snaps
            // to the target.
            double progress = (float) (System.currentTimeMillis() - startTime)
                    / (endTime - startTime);

            if (progress < 1.0D) {
                return size + (targetSize - size) * progress;
            }

            // Reading the size past the end time commits the target and fires onSizeChanged, so
            // this getter can notify listeners.
            setSize(targetSize);
        }

        return size;
    }

    /**
     * Returns the time left until the border reaches its target size. Time in milliseconds
     */
    public long getTimeUntilTarget() {
        return getState() != Stage.STATIONARY ? endTime - System.currentTimeMillis() : 0L;
    }

    /** Returns the target size of the world border. */
    public double getTargetSize() {
        return targetSize;
    }

    /** Sets the size and target size at once, without a transition. */
    public void setSize(double size) {
        this.size = size;
        targetSize = size;
        // Equal start and end times make getLerpSpeed return 0.
        endTime = System.currentTimeMillis();
        startTime = endTime;

        for (WorldBorderListener listener : (List<WorldBorderListener>) getListeners()) {
            listener.onSizeChanged(this, size);
        }
    }

    /**
     * Sets the current size, target size, and creates a time frame for the border to move from current size to target
     * size.
     */
    public void lerpSize(double oldSize, double newSize, long time) {
        // size holds the start value until getSize commits the target after the end time.
        size = oldSize;
        targetSize = newSize;
        startTime = System.currentTimeMillis();
        endTime = startTime + time;

        for (WorldBorderListener listener : (List<WorldBorderListener>) getListeners()) {
            listener.onTransitionStarted(this, oldSize, newSize, time);
        }
    }

    protected List getListeners() {
        // Listeners get a copy, so a listener can add listeners during notification without
        // breaking the loop.
        return Lists.newArrayList(listeners);
    }

    public void addListener(WorldBorderListener listener) {
        listeners.add(listener);
    }

    /** Sets the border max world border size. */
    public void setMaxWorldSize(int maxWorldSize) {
        this.maxWorldSize = maxWorldSize;
    }

    /** Returns the max world border size. */
    public int getMaxWorldSize() {
        return maxWorldSize;
    }

    public double getDamageBuffer() {
        return damageBuffer;
    }

    public void setDamageBuffer(double damageBuffer) {
        this.damageBuffer = damageBuffer;

        for (WorldBorderListener listener : (List<WorldBorderListener>) getListeners()) {
            listener.onDamageBufferChanged(this, damageBuffer);
        }
    }

    public double getDamageAmount() {
        return damageAmount;
    }

    public void setDamageAmount(double damageAmount) {
        this.damageAmount = damageAmount;

        for (WorldBorderListener listener : (List<WorldBorderListener>) getListeners()) {
            listener.onDamageAmountChanged(this, damageAmount);
        }
    }

    public double getLerpSpeed() {
        // Size change per millisecond; e.g. 100 to 50 over 10000 ms gives 0.005.
        return endTime == startTime ? 0.0D : Math.abs(size - targetSize) / (endTime - startTime);
    }

    public int getWarningTime() {
        return warningTime;
    }

    public void setWarningTime(int warningTime) {
        this.warningTime = warningTime;

        for (WorldBorderListener listener : (List<WorldBorderListener>) getListeners()) {
            listener.onWarningTimeChanged(this, warningTime);
        }
    }

    public int getWarningBlocks() {
        return warningBlocks;
    }

    public void setWarningBlocks(int warningBlocks) {
        this.warningBlocks = warningBlocks;

        for (WorldBorderListener listener : (List<WorldBorderListener>) getListeners()) {
            listener.onWarningBlocksChanged(this, warningBlocks);
        }
    }

    /** Whether any part of the chunk lies inside the border. */
    public boolean containsChunk(ChunkPos pos) {
        return pos.x * 16 + 16 > getMinX()
                && pos.x * 16 < getMaxX()
                && pos.z * 16 + 16 > getMinZ()
                && pos.z * 16 < getMaxZ();
    }
}
