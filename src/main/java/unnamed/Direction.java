package unnamed;

import java.util.Random;

/**
 * The six facings of a block. The id is the ordinal (DOWN 0 ... EAST 5), and a facing and its
 * opposite always share the pair id / 2. The horizontal index follows the yaw: SOUTH 0 (yaw 0,
 * towards +Z), WEST 1, NORTH 2, EAST 3, each a quarter turn clockwise from the one before.
 */
public enum Direction implements TextProvider {
    DOWN(0, -1, 0),
    UP(0, 1, 0),
    NORTH(0, 0, -1),
    SOUTH(0, 0, 1),
    WEST(-1, 0, 0),
    EAST(1, 0, 0);

    /** Indexed by id. */
    public static final Direction[] BY_ID = values();
    /** Indexed by horizontal index. */
    public static final Direction[] HORIZONTALS = {SOUTH, WEST, NORTH, EAST};
    public static final Plane HORIZONTAL = Plane.HORIZONTAL;

    private final int stepX;
    private final int stepY;
    private final int stepZ;

    Direction(int stepX, int stepY, int stepZ) {
        this.stepX = stepX;
        this.stepY = stepY;
        this.stepZ = stepZ;
    }

    public int getId() {
        return ordinal();
    }

    public int getMetadata() {
        return ordinal();
    }

    public int getIndex() {
        return ordinal();
    }

    /** -1 for UP and DOWN. */
    public int getHorizontalIndex() {
        switch (this) {
            case SOUTH: return 0;
            case WEST: return 1;
            case NORTH: return 2;
            case EAST: return 3;
            default: return -1;
        }
    }

    public Direction getOpposite() {
        return BY_ID[ordinal() ^ 1];
    }

    public int getStepX() {
        return stepX;
    }

    public int getStepY() {
        return stepY;
    }

    public int getStepZ() {
        return stepZ;
    }

    public int getOffsetX() {
        return stepX;
    }

    public int getOffsetY() {
        return stepY;
    }

    public int getOffsetZ() {
        return stepZ;
    }

    public int getFrontOffsetX() {
        return stepX;
    }

    public int getFrontOffsetZ() {
        return stepZ;
    }

    public Vec3i getVector() {
        return new Vec3i(stepX, stepY, stepZ);
    }

    public Axis getAxis() {
        return stepX != 0 ? Axis.X : (stepY != 0 ? Axis.Y : Axis.Z);
    }

    /** A quarter turn clockwise seen from above (NORTH to EAST); UP and DOWN throw. */
    public Direction rotateY() {
        return HORIZONTALS[(horizontal() + 1) & 3];
    }

    /** A quarter turn counter-clockwise seen from above (NORTH to WEST); UP and DOWN throw. */
    public Direction rotateCounterClockwise() {
        return HORIZONTALS[(horizontal() + 3) & 3];
    }

    public Direction rotateYCCW() {
        return rotateCounterClockwise();
    }

    private int horizontal() {
        int index = getHorizontalIndex();
        if (index < 0)
            throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        return index;
    }

    public String getName() {
        return name().toLowerCase();
    }

    @Override
    public String text() {
        return getName();
    }

    /** The id is taken modulo 6, so any int (a block's meta, say) gives a facing. */
    public static Direction byId(int id) {
        return BY_ID[Math.abs(id % BY_ID.length)];
    }

    /** The index is taken modulo 4. */
    public static Direction byHorizontalIndex(int index) {
        return HORIZONTALS[Math.abs(index % HORIZONTALS.length)];
    }

    /** The horizontal facing nearest to a yaw in degrees. */
    public static Direction fromAngle(double yaw) {
        return byHorizontalIndex(MathHelper.floor(yaw / 90.0D + 0.5D) & 3);
    }

    public static Direction random(Random random) {
        return BY_ID[random.nextInt(BY_ID.length)];
    }
}
