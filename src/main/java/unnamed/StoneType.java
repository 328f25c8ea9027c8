package unnamed;

/**
 * The kinds of stone: plain stone and the three rocks, each also in a polished form.
 */
public enum StoneType implements TextProvider {
    STONE(0, "stone"),
    GRANITE(1, "granite"),
    GRANITE_SMOOTH(2, "smooth_granite"),
    DIORITE(3, "diorite"),
    DIORITE_SMOOTH(4, "smooth_diorite"),
    ANDESITE(5, "andesite"),
    ANDESITE_SMOOTH(6, "smooth_andesite");

    private static final StoneType[] META_LOOKUP = new StoneType[values().length];
    private final int meta;
    private final String name;

    static {
        for (StoneType value : values()) {
            META_LOOKUP[value.getMetadata()] = value;
        }
    }

    private StoneType(int meta, String name) {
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
    public static StoneType byMetadata(int meta) {
        if (meta < 0 || meta >= META_LOOKUP.length) {
            meta = 0;
        }
        return META_LOOKUP[meta];
    }

    public static StoneType byId(int meta) {
        return byMetadata(meta);
    }
}
