package unnamed;

/**
 * Counts pieces of one class and variant against a maximum, where a maxCount of zero means no
 * limit at all.
 */
class PieceLimit {
    public Class pieceClass;
    public final int variant;
    public int count;
    public int maxCount;

    public PieceLimit(Class pieceClass, int variant, int maxCount) {
        super();
        this.pieceClass = pieceClass;
        this.variant = variant;
        this.maxCount = maxCount;
    }

    public boolean isUnderLimit(int depthToTop) {
        // Example: maxCount 3 with count 3 gives false, while maxCount 0 gives true for any count.
        if (this.maxCount != 0 && this.count >= this.maxCount) {
            return false;
        }
        return true;
    }

    public boolean isUnderLimit() {
        if (this.maxCount != 0 && this.count >= this.maxCount) {
            return false;
        }
        return true;
    }
}
