package unnamed;

/**
 * The kinds of sandstone.
 */
public enum BlockVariant implements TextProvider {
    DEFAULT(0, "sandstone"),
    CHISELED(1, "chiseled_sandstone"),
    SMOOTH(2, "smooth_sandstone");

    private static final BlockVariant[] META_LOOKUP = new BlockVariant[values().length];
    private final int meta;
    private final String name;

    static {
        for (BlockVariant value : values()) {
            META_LOOKUP[value.getMetadata()] = value;
        }
    }

    private BlockVariant(int meta, String name) {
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
    public static BlockVariant byMetadata(int meta) {
        if (meta < 0 || meta >= META_LOOKUP.length) {
            meta = 0;
        }
        return META_LOOKUP[meta];
    }

    public static BlockVariant byId(int meta) {
        return byMetadata(meta);
    }

    public int getVariantId() {
        return this.meta;
    }
}
