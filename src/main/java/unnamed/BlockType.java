package unnamed;

/**
 * The kinds of red sandstone.
 */
public enum BlockType implements TextProvider {
    DEFAULT(0, "red_sandstone"),
    CHISELED(1, "chiseled_red_sandstone"),
    SMOOTH(2, "smooth_red_sandstone");

    private static final BlockType[] META_LOOKUP = new BlockType[values().length];
    private final int meta;
    private final String name;

    static {
        for (BlockType value : values()) {
            META_LOOKUP[value.getMetadata()] = value;
        }
    }

    private BlockType(int meta, String name) {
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
    public static BlockType byMetadata(int meta) {
        if (meta < 0 || meta >= META_LOOKUP.length) {
            meta = 0;
        }
        return META_LOOKUP[meta];
    }

    public static BlockType byId(int meta) {
        return byMetadata(meta);
    }
}
