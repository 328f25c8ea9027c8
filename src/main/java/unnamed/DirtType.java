package unnamed;

/**
 * The kinds of dirt.
 */
public enum DirtType implements TextProvider {
    DIRT(0, "dirt"),
    COARSE_DIRT(1, "coarse_dirt"),
    PODZOL(2, "podzol");

    private static final DirtType[] META_LOOKUP = new DirtType[values().length];
    private final int meta;
    private final String name;

    static {
        for (DirtType value : values()) {
            META_LOOKUP[value.getMetadata()] = value;
        }
    }

    private DirtType(int meta, String name) {
        this.meta = meta;
        this.name = name;
    }

    public int getMetadata() {
        return this.meta;
    }

    public int getMeta() {
        return this.meta;
    }

    public int getId() {
        return this.meta;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public String text() {
        return this.name;
    }

    @Override
    public String toString() {
        return this.name;
    }

    /**
     * An unknown meta gives the first value.
     */
    public static DirtType byMetadata(int meta) {
        if (meta < 0 || meta >= META_LOOKUP.length) {
            meta = 0;
        }
        return META_LOOKUP[meta];
    }

    public static DirtType byId(int meta) {
        return byMetadata(meta);
    }

    /** The name a stack of this dirt is shown under. */
    public String getVariantName() {
        return this.name;
    }
}
