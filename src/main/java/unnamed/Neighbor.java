package unnamed;

/**
 * One corner of a face in {@link FaceDirection}: for each axis, the id of the facing the corner
 * lies towards (west or east, down or up, north or south).
 */
final class Neighbor {
    final int xId;
    final int yId;
    final int zId;

    /** The fourth argument is not used; the table passes null there. */
    Neighbor(int xId, int yId, int zId, Object unused) {
        this.xId = xId;
        this.yId = yId;
        this.zId = zId;
    }
}
