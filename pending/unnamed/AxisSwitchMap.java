package unnamed;

final class AxisSwitchMap
{
    static final int[] ordinalMap;
    
    static {
        // Axis ordinals map to switch case numbers 1 to 3, and unlisted constants stay 0. A
        // missing constant raises NoSuchFieldError, which is swallowed and leaves that slot 0.
        ordinalMap = new int[Axis.values().length];
        try {
            AxisSwitchMap.ordinalMap[Axis.X.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            AxisSwitchMap.ordinalMap[Axis.Z.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError2) {}
        try {
            AxisSwitchMap.ordinalMap[Axis.NONE.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError3) {}
    }
}
