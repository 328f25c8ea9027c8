package unnamed;

/**
 * Which way a lever sticks out of the block it is attached to: one of the four sides, or the
 * floor or ceiling, where the axis the player faced along when placing it decides its turn.
 */
public enum LeverOrientation implements TextProvider {
    NORTH(0, "north", Direction.NORTH),
    SOUTH(1, "south", Direction.SOUTH),
    WEST(2, "west", Direction.WEST),
    EAST(3, "east", Direction.EAST),
    UP_X(4, "up_x", Direction.UP),
    UP_Z(5, "up_z", Direction.UP),
    DOWN_X(6, "down_x", Direction.DOWN),
    DOWN_Z(7, "down_z", Direction.DOWN);

    private static final LeverOrientation[] META_LOOKUP = new LeverOrientation[values().length];
    private final int meta;
    private final String name;
    private final Direction facing;

    static {
        for (LeverOrientation value : values()) {
            META_LOOKUP[value.getMetadata()] = value;
        }
    }

    private LeverOrientation(int meta, String name, Direction facing) {
        this.meta = meta;
        this.name = name;
        this.facing = facing;
    }

    public int getMetadata() {
        return this.meta;
    }

    /** The side of its support the lever sticks out of. */
    public Direction getFacing() {
        return this.facing;
    }

    @Override
    public String text() {
        return this.name;
    }

    @Override
    public String toString() {
        return this.name;
    }

    /** An unknown meta gives the first value. */
    public static LeverOrientation fromMeta(int meta) {
        if (meta < 0 || meta >= META_LOOKUP.length) {
            meta = 0;
        }
        return META_LOOKUP[meta];
    }

    /**
     * The orientation of a lever put on the given face of its support; on the floor or ceiling it
     * lies along the axis the player was facing.
     */
    public static LeverOrientation fromFacing(Direction face, Direction playerFacing) {
        switch (face) {
            case DOWN:
                return playerFacing.getAxis() == Axis.X ? DOWN_X : DOWN_Z;
            case UP:
                return playerFacing.getAxis() == Axis.X ? UP_X : UP_Z;
            case NORTH:
                return NORTH;
            case SOUTH:
                return SOUTH;
            case WEST:
                return WEST;
            case EAST:
                return EAST;
            default:
                throw new IllegalArgumentException("Invalid facing: " + face);
        }
    }
}
