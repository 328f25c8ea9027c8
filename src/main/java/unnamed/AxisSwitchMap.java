/*
 * Maps each BlockAxis ordinal to a small case number (X to 1, Z to 2, NONE to 3), and any other
 * constant stays 0.
 */
package unnamed;

final class AxisSwitchMap
{
    static final int[] ordinalMap;
    
    static {
        ordinalMap = new int[BlockAxis.values().length];
        // Each entry has its own try, so a NoSuchFieldError on one constant leaves only that slot
        // at 0.
        try {
            AxisSwitchMap.ordinalMap[BlockAxis.X.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            AxisSwitchMap.ordinalMap[BlockAxis.Z.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError2) {}
        try {
            AxisSwitchMap.ordinalMap[BlockAxis.NONE.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError3) {}
    }
}
