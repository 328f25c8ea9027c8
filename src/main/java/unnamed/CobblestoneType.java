package unnamed;

/**
 * The kinds of cobblestone wall: plain and mossy.
 */
public enum CobblestoneType {
    NORMAL(0, "normal"),
    MOSSY(1, "mossy");

    private static final CobblestoneType[] META_LOOKUP = new CobblestoneType[values().length];
    private final int meta;
    private final String variantName;

    static {
        for (CobblestoneType value : values()) {
            META_LOOKUP[value.meta] = value;
        }
    }

    private CobblestoneType(int meta, String variantName) {
        this.meta = meta;
        this.variantName = variantName;
    }

    /**
     * An unknown meta gives the first value.
     */
    public static CobblestoneType byMetadata(int meta) {
        if (meta < 0 || meta >= META_LOOKUP.length) {
            meta = 0;
        }
        return META_LOOKUP[meta];
    }

    /** The name a stack of this wall is shown under. */
    public String getVariantName() {
        return this.variantName;
    }
}
