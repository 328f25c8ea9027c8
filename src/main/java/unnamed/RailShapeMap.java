package unnamed;

/** Maps RailShape ordinals to the case numbers of the switch in Track, in the shapes' order from 1. */
final class RailShapeMap {
    static final int[] ordinalMap = new int[RailShape.values().length];

    static {
        ordinalMap[RailShape.NORTH_SOUTH.ordinal()] = 1;
        ordinalMap[RailShape.EAST_WEST.ordinal()] = 2;
        ordinalMap[RailShape.ASCENDING_EAST.ordinal()] = 3;
        ordinalMap[RailShape.ASCENDING_WEST.ordinal()] = 4;
        ordinalMap[RailShape.ASCENDING_NORTH.ordinal()] = 5;
        ordinalMap[RailShape.ASCENDING_SOUTH.ordinal()] = 6;
        ordinalMap[RailShape.SOUTH_EAST.ordinal()] = 7;
        ordinalMap[RailShape.SOUTH_WEST.ordinal()] = 8;
        ordinalMap[RailShape.NORTH_WEST.ordinal()] = 9;
        ordinalMap[RailShape.NORTH_EAST.ordinal()] = 10;
    }
}
