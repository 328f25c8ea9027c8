package unnamed;

/** Maps Axis ordinals to the case numbers of the switch in QuartzBlock; other axes stay 0. */
final class AxisMap {
    static final int[] ordinalMap = new int[Axis.values().length];

    static {
        ordinalMap[Axis.Z.ordinal()] = 1;
        ordinalMap[Axis.X.ordinal()] = 2;
    }
}
