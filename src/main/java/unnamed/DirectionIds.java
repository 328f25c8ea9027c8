package unnamed;

/** The facing ids that {@link FaceDirection}'s corner table is keyed by, taken from {@link Direction}. */
final class DirectionIds {
    static final int downId = Direction.DOWN.getId();
    static final int upId = Direction.UP.getId();
    static final int northId = Direction.NORTH.getId();
    static final int southId = Direction.SOUTH.getId();
    static final int westId = Direction.WEST.getId();
    static final int eastId = Direction.EAST.getId();

    private DirectionIds() {
    }
}
