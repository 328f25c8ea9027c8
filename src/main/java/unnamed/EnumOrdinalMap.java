/*
 * Maps BlockAxis ordinals to 1 for X, 2 for Z and 3 for NONE; any other constant keeps the default
 * 0.
 */
package unnamed;

// Ordinal lookup table used by switches over BlockAxis
final class EnumOrdinalMap
{
    final static int ordinalMap[] = new int[BlockAxis.values().length];
    
    static 
    {
        // A missing constant skips only its own entry.
        try 
        {
            ordinalMap[BlockAxis.X.ordinal()] = 1;
        } 
        catch (final NoSuchFieldError ex) {}
        try 
        {
            ordinalMap[BlockAxis.Z.ordinal()] = 2;
        } 
        catch (final NoSuchFieldError ex2) {}
        try 
        {
            ordinalMap[BlockAxis.NONE.ordinal()] = 3;
        } 
        catch (final NoSuchFieldError ex3) {}
    }
}
