/*
 * Maps each of six facings to a fixed record of neighbouring directions, a float weight, an
 * enabled flag and four tables of corner offsets. The six constants hold this data. A lookup array
 * indexed by the Direction id turns a Direction into its matching constant. The static block fills
 * that array once, after all constants exist.
 */
package unnamed;

public enum Orientation {
    /**
     * Each table below has eight entries. For DOWN and UP, even slots hold a WEST or EAST variant
     * and odd slots hold a NORTH or SOUTH variant. UP's tables use the mirrored east/west choices
     * of DOWN's.
     */
    DOWN(
            new Direction[]{Direction.WEST, Direction.EAST, Direction.NORTH, Direction.SOUTH},
            0.5f,
            true,
            new CornerOffset[]{CornerOffset.FLIP_WEST, CornerOffset.SOUTH, CornerOffset.FLIP_WEST, CornerOffset.FLIP_SOUTH, CornerOffset.WEST, CornerOffset.FLIP_SOUTH, CornerOffset.WEST, CornerOffset.SOUTH},
            new CornerOffset[]{CornerOffset.FLIP_WEST, CornerOffset.NORTH, CornerOffset.FLIP_WEST, CornerOffset.FLIP_NORTH, CornerOffset.WEST, CornerOffset.FLIP_NORTH, CornerOffset.WEST, CornerOffset.NORTH},
            new CornerOffset[]{CornerOffset.FLIP_EAST, CornerOffset.NORTH, CornerOffset.FLIP_EAST, CornerOffset.FLIP_NORTH, CornerOffset.EAST, CornerOffset.FLIP_NORTH, CornerOffset.EAST, CornerOffset.NORTH},
            new CornerOffset[]{CornerOffset.FLIP_EAST, CornerOffset.SOUTH, CornerOffset.FLIP_EAST, CornerOffset.FLIP_SOUTH, CornerOffset.EAST, CornerOffset.FLIP_SOUTH, CornerOffset.EAST, CornerOffset.SOUTH}),
    UP(
            new Direction[]{Direction.EAST, Direction.WEST, Direction.NORTH, Direction.SOUTH},
            1f,
            true,
            new CornerOffset[]{CornerOffset.EAST, CornerOffset.SOUTH, CornerOffset.EAST, CornerOffset.FLIP_SOUTH, CornerOffset.FLIP_EAST, CornerOffset.FLIP_SOUTH, CornerOffset.FLIP_EAST, CornerOffset.SOUTH},
            new CornerOffset[]{CornerOffset.EAST, CornerOffset.NORTH, CornerOffset.EAST, CornerOffset.FLIP_NORTH, CornerOffset.FLIP_EAST, CornerOffset.FLIP_NORTH, CornerOffset.FLIP_EAST, CornerOffset.NORTH},
            new CornerOffset[]{CornerOffset.WEST, CornerOffset.NORTH, CornerOffset.WEST, CornerOffset.FLIP_NORTH, CornerOffset.FLIP_WEST, CornerOffset.FLIP_NORTH, CornerOffset.FLIP_WEST, CornerOffset.NORTH},
            new CornerOffset[]{CornerOffset.WEST, CornerOffset.SOUTH, CornerOffset.WEST, CornerOffset.FLIP_SOUTH, CornerOffset.FLIP_WEST, CornerOffset.FLIP_SOUTH, CornerOffset.FLIP_WEST, CornerOffset.SOUTH}),
    /**
     * For NORTH and SOUTH, even slots hold UP or DOWN variants and odd slots hold WEST or EAST
     * variants. The two constants order those slots differently.
     */
    NORTH(
            new Direction[]{Direction.UP, Direction.DOWN, Direction.EAST, Direction.WEST},
            0.8f,
            true,
            new CornerOffset[]{CornerOffset.UP, CornerOffset.FLIP_WEST, CornerOffset.UP, CornerOffset.WEST, CornerOffset.FLIP_UP, CornerOffset.WEST, CornerOffset.FLIP_UP, CornerOffset.FLIP_WEST},
            new CornerOffset[]{CornerOffset.UP, CornerOffset.FLIP_EAST, CornerOffset.UP, CornerOffset.EAST, CornerOffset.FLIP_UP, CornerOffset.EAST, CornerOffset.FLIP_UP, CornerOffset.FLIP_EAST},
            new CornerOffset[]{CornerOffset.DOWN, CornerOffset.FLIP_EAST, CornerOffset.DOWN, CornerOffset.EAST, CornerOffset.FLIP_DOWN, CornerOffset.EAST, CornerOffset.FLIP_DOWN, CornerOffset.FLIP_EAST},
            new CornerOffset[]{CornerOffset.DOWN, CornerOffset.FLIP_WEST, CornerOffset.DOWN, CornerOffset.WEST, CornerOffset.FLIP_DOWN, CornerOffset.WEST, CornerOffset.FLIP_DOWN, CornerOffset.FLIP_WEST}),
    SOUTH(
            new Direction[]{Direction.WEST, Direction.EAST, Direction.DOWN, Direction.UP},
            0.8f,
            true,
            new CornerOffset[]{CornerOffset.UP, CornerOffset.FLIP_WEST, CornerOffset.FLIP_UP, CornerOffset.FLIP_WEST, CornerOffset.FLIP_UP, CornerOffset.WEST, CornerOffset.UP, CornerOffset.WEST},
            new CornerOffset[]{CornerOffset.DOWN, CornerOffset.FLIP_WEST, CornerOffset.FLIP_DOWN, CornerOffset.FLIP_WEST, CornerOffset.FLIP_DOWN, CornerOffset.WEST, CornerOffset.DOWN, CornerOffset.WEST},
            new CornerOffset[]{CornerOffset.DOWN, CornerOffset.FLIP_EAST, CornerOffset.FLIP_DOWN, CornerOffset.FLIP_EAST, CornerOffset.FLIP_DOWN, CornerOffset.EAST, CornerOffset.DOWN, CornerOffset.EAST},
            new CornerOffset[]{CornerOffset.UP, CornerOffset.FLIP_EAST, CornerOffset.FLIP_UP, CornerOffset.FLIP_EAST, CornerOffset.FLIP_UP, CornerOffset.EAST, CornerOffset.UP, CornerOffset.EAST}),
    /**
     * WEST and EAST use UP or DOWN in even slots and NORTH or SOUTH in odd slots. EAST swaps the
     * plain and FLIP_ forms of WEST's up/down entries.
     */
    WEST(
            new Direction[]{Direction.UP, Direction.DOWN, Direction.NORTH, Direction.SOUTH},
            0.6f,
            true,
            new CornerOffset[]{CornerOffset.UP, CornerOffset.SOUTH, CornerOffset.UP, CornerOffset.FLIP_SOUTH, CornerOffset.FLIP_UP, CornerOffset.FLIP_SOUTH, CornerOffset.FLIP_UP, CornerOffset.SOUTH},
            new CornerOffset[]{CornerOffset.UP, CornerOffset.NORTH, CornerOffset.UP, CornerOffset.FLIP_NORTH, CornerOffset.FLIP_UP, CornerOffset.FLIP_NORTH, CornerOffset.FLIP_UP, CornerOffset.NORTH},
            new CornerOffset[]{CornerOffset.DOWN, CornerOffset.NORTH, CornerOffset.DOWN, CornerOffset.FLIP_NORTH, CornerOffset.FLIP_DOWN, CornerOffset.FLIP_NORTH, CornerOffset.FLIP_DOWN, CornerOffset.NORTH},
            new CornerOffset[]{CornerOffset.DOWN, CornerOffset.SOUTH, CornerOffset.DOWN, CornerOffset.FLIP_SOUTH, CornerOffset.FLIP_DOWN, CornerOffset.FLIP_SOUTH, CornerOffset.FLIP_DOWN, CornerOffset.SOUTH}),
    EAST(
            new Direction[]{Direction.DOWN, Direction.UP, Direction.NORTH, Direction.SOUTH},
            0.6f,
            true,
            new CornerOffset[]{CornerOffset.FLIP_DOWN, CornerOffset.SOUTH, CornerOffset.FLIP_DOWN, CornerOffset.FLIP_SOUTH, CornerOffset.DOWN, CornerOffset.FLIP_SOUTH, CornerOffset.DOWN, CornerOffset.SOUTH},
            new CornerOffset[]{CornerOffset.FLIP_DOWN, CornerOffset.NORTH, CornerOffset.FLIP_DOWN, CornerOffset.FLIP_NORTH, CornerOffset.DOWN, CornerOffset.FLIP_NORTH, CornerOffset.DOWN, CornerOffset.NORTH},
            new CornerOffset[]{CornerOffset.FLIP_UP, CornerOffset.NORTH, CornerOffset.FLIP_UP, CornerOffset.FLIP_NORTH, CornerOffset.UP, CornerOffset.FLIP_NORTH, CornerOffset.UP, CornerOffset.NORTH},
            new CornerOffset[]{CornerOffset.FLIP_UP, CornerOffset.SOUTH, CornerOffset.FLIP_UP, CornerOffset.FLIP_SOUTH, CornerOffset.UP, CornerOffset.FLIP_SOUTH, CornerOffset.UP, CornerOffset.SOUTH});

    /**
     * Four directions per constant, always the four that are neither this facing nor its opposite.
     * For example, DOWN lists WEST, EAST, NORTH, SOUTH.
     */
    protected final Direction[] adjacent;
    /**
     * Opposite facings share a weight except DOWN (0.5) and UP (1): NORTH and SOUTH use 0.8, WEST
     * and EAST use 0.6.
     */
    protected final float weight;
    /**
     * Every constant passes true here.
     */
    protected final boolean enabled;
    /**
     * Each of these four fields holds one eight-entry CornerOffset table, stored as the array
     * passed to the constructor.
     */
    protected final CornerOffset[] rotatedClockwise;
    protected final CornerOffset[] rotatedCounterClockwise;
    protected final CornerOffset[] flippedHorizontal;
    protected final CornerOffset[] flippedVertical;

    /**
     * Parameters map one-to-one onto the fields in declaration order. Arguments are assigned
     * without copying or checking.
     */
    Orientation(Direction[] adjacent, float weight, boolean enabled, CornerOffset[] rotatedClockwise,
                CornerOffset[] rotatedCounterClockwise, CornerOffset[] flippedHorizontal, CornerOffset[] flippedVertical) {
        this.adjacent = adjacent;
        this.weight = weight;
        this.enabled = enabled;
        this.rotatedClockwise = rotatedClockwise;
        this.rotatedCounterClockwise = rotatedCounterClockwise;
        this.flippedHorizontal = flippedHorizontal;
        this.flippedVertical = flippedVertical;
    }

    /**
     * Sized for six Direction ids, so ids must fall in 0 to 5. This initializer must run before
     * the static block below. Java initializes statics in textual order, after the enum constants,
     * so moving this declaration below that block would make the block fail with a
     * NullPointerException.
     */
    private static final Orientation[] byIndex = new Orientation[6];

    /**
     * Reads the slot at the direction's id. An id outside 0 to 5 throws
     * ArrayIndexOutOfBoundsException. A null direction throws NullPointerException when getId is
     * called. A slot left unfilled returns null.
     */
    public static Orientation fromIndex(Direction direction) {
        return byIndex[direction.getId()];
    }

    /**
     * Delegates to fromIndex, so it has the same result and failure cases.
     */
    public static Orientation forFacing(Direction direction) {
        return fromIndex(direction);
    }

    // Indexed by the id of the matching direction
    static {
        // One assignment per constant, keyed by the like-named Direction. If two directions shared
        // an id, the later line would overwrite the earlier one and leave some slot null.
        byIndex[Direction.DOWN.getId()] = DOWN;
        byIndex[Direction.UP.getId()] = UP;
        byIndex[Direction.NORTH.getId()] = NORTH;
        byIndex[Direction.SOUTH.getId()] = SOUTH;
        byIndex[Direction.WEST.getId()] = WEST;
        byIndex[Direction.EAST.getId()] = EAST;
    }

}
