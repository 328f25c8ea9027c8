package unnamed;

/**
 * The kinds of prismarine block.
 */
public enum StoneVariant implements TextProvider {
    ROUGH(0, "prismarine"),
    BRICKS(1, "prismarine_bricks"),
    DARK(2, "dark_prismarine");

    private static final StoneVariant[] META_LOOKUP = new StoneVariant[values().length];
    private final int meta;
    private final String name;

    static {
        for (StoneVariant value : values()) {
            META_LOOKUP[value.getMetadata()] = value;
        }
    }

    private StoneVariant(int meta, String name) {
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
    public static StoneVariant byMetadata(int meta) {
        if (meta < 0 || meta >= META_LOOKUP.length) {
            meta = 0;
        }
        return META_LOOKUP[meta];
    }

    public static StoneVariant byId(int meta) {
        return byMetadata(meta);
    }
}
