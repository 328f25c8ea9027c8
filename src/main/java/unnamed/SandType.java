/*
 * Enumerates the two sand variants, each holding a numeric id, a name returned by both toString
 * and text, a variant string and a map color, and fromId turns a stored id back into its constant.
 */
package unnamed;

public enum SandType implements TextProvider
{
    SAND(0, "sand", "default", MapColor.MAP_COLOR_2),
    RED_SAND(1, "red_sand", "red", MapColor.MAP_COLOR_10);
    
    private static final SandType[] VALUES_BY_ID;
    private final int id;
    private final String label;
    private final MapColor blockState;
    private final String variant;
    
    private SandType(final int id, final String label, final String variant, final MapColor blockState) {
        this.id = id;
        this.label = label;
        this.blockState = blockState;
        this.variant = variant;
    }
    
    public int getId() {
        return this.id;
    }
    
    @Override
    public String toString() {
        return this.label;
    }
    
    public MapColor getBlockState() {
        return this.blockState;
    }
    
    public static SandType fromId(int id) {
        // Out-of-range ids fall back to 0, so fromId(5) or fromId(-1) yields SAND.
        if (id < 0 || id >= SandType.VALUES_BY_ID.length) {
            id = 0;
        }
        return SandType.VALUES_BY_ID[id];
    }
    
    @Override
    public String text() {
        return this.label;
    }
    
    public String getVariant() {
        return this.variant;
    }
    
    static {
        // The table is indexed by each constant's id, so ids must stay unique and below the number
        // of constants.
        VALUES_BY_ID = new SandType[values().length];
        for (final SandType type : values()) {
            SandType.VALUES_BY_ID[type.getId()] = type;
        }
    }
}
