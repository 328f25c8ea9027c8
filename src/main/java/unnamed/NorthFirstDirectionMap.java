package unnamed;

// Switch table: maps each direction's ordinal to a case number.
final class NorthFirstDirectionMap {

    static final int[] DIRECTION_INDEX = new int[Direction.values().length];


    static {
        // Each slot is set inside its own guard, so a missing constant leaves its slot at 0
        // instead of failing class setup. A 0 slot matches no case, because cases start at 1.
        try {
            DIRECTION_INDEX[Direction.NORTH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            DIRECTION_INDEX[Direction.SOUTH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            DIRECTION_INDEX[Direction.WEST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            DIRECTION_INDEX[Direction.EAST.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }

    }
}
