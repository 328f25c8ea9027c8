package unnamed;

/**
 * The kinds of stone slab.
 */
public enum Materials implements TextProvider {
    STONE(0, "stone"),
    SAND(1, "sand"),
    WOOD(2, "wood_old"),
    COBBLESTONE(3, "cobblestone"),
    BRICK(4, "brick"),
    SMOOTHBRICK(5, "smooth_stone_brick"),
    NETHERBRICK(6, "nether_brick"),
    QUARTZ(7, "quartz");

    private static final Materials[] META_LOOKUP = new Materials[values().length];
    private final int meta;
    private final String name;

    static {
        for (Materials value : values()) {
            META_LOOKUP[value.getMetadata()] = value;
        }
    }

    private Materials(int meta, String name) {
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
    public static Materials byMetadata(int meta) {
        if (meta < 0 || meta >= META_LOOKUP.length) {
            meta = 0;
        }
        return META_LOOKUP[meta];
    }

    public static Materials byMeta(int meta) {
        return byMetadata(meta);
    }
}
