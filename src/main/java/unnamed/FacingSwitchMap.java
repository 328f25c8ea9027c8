package unnamed;

/**
 * Case numbers for switches over a horizontal facing: NORTH 1, SOUTH 2, WEST 3, EAST 4; 0 for
 * UP and DOWN, which such switches leave to their default case.
 */
final class FacingSwitchMap {
    static final int[] DIRECTION_INDEX = new int[Direction.values().length];
    static final int[] indexes = DIRECTION_INDEX;

    static {
        DIRECTION_INDEX[Direction.NORTH.ordinal()] = 1;
        DIRECTION_INDEX[Direction.SOUTH.ordinal()] = 2;
        DIRECTION_INDEX[Direction.WEST.ordinal()] = 3;
        DIRECTION_INDEX[Direction.EAST.ordinal()] = 4;
    }

    private FacingSwitchMap() {
    }
}
