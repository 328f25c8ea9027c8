/*
 * Sandstone variant enum with a single constant. The static block fills a lookup array so that
 * byMeta maps a metadata number back to a constant.
 */
package unnamed;

public enum SandstoneType implements TextProvider {
    RED_SANDSTONE(0, "red_sandstone");

    /**
     * Indexed by meta, which requires every constant's meta to lie in 0 to values().length - 1 and
     * to be unique.
     */
    private static final SandstoneType[] VALUES_BY_META = new SandstoneType[values().length];
    private final int meta;
    private final String displayName;

    private SandstoneType(int meta, String name) {

        this.meta = meta;
        this.displayName = name;
    }

    public int getMeta() {
        return this.meta;
    }

    @Override
    public String toString() {
        return this.displayName;
    }

    public static SandstoneType byMeta(int meta) {

        // Out-of-range input falls back to index 0, so byMeta(5) or byMeta(-1) returns
        // RED_SANDSTONE.
        if (meta < 0 || meta >= VALUES_BY_META.length) {

            meta = 0;
        }

        return VALUES_BY_META[meta];
    }

    @Override
    public String text() {
        return this.displayName;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    static {

        // Runs after all constants exist, so values() is complete when the table is filled.
        for (SandstoneType sandstoneType : values()) {
            VALUES_BY_META[sandstoneType.getMeta()] = sandstoneType;
        }
    }
}
