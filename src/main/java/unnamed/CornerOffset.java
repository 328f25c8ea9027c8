package unnamed;

/**
 * One axis step of a corner in the smooth-lighting tables of {@link Orientation}: the side a
 * corner leans to, taken as is or flipped to the opposite side.
 */
public enum CornerOffset {
    DOWN(Direction.DOWN, false),
    UP(Direction.UP, false),
    NORTH(Direction.NORTH, false),
    SOUTH(Direction.SOUTH, false),
    WEST(Direction.WEST, false),
    EAST(Direction.EAST, false),
    FLIP_DOWN(Direction.DOWN, true),
    FLIP_UP(Direction.UP, true),
    FLIP_NORTH(Direction.NORTH, true),
    FLIP_SOUTH(Direction.SOUTH, true),
    FLIP_WEST(Direction.WEST, true),
    FLIP_EAST(Direction.EAST, true);

    final Direction side;
    final boolean flipped;
    /**
     * Where this step's depth sits in the smooth-lighting depth table: the side's id, plus six
     * when flipped.
     */
    final int axisDirection;

    CornerOffset(Direction side, boolean flipped) {
        this.side = side;
        this.flipped = flipped;
        this.axisDirection = side.getId() + (flipped ? 6 : 0);
    }
}
