package unnamed;

/**
 * How redstone dust connects on one side: up the side of a block, flat along it, or not at all.
 */
public enum RedstoneSide implements TextProvider {
    UP(0, "up"),
    SIDE(1, "side"),
    NONE(2, "none");

    private static final RedstoneSide[] META_LOOKUP = new RedstoneSide[values().length];
    private final int meta;
    private final String name;

    static {
        for (RedstoneSide value : values()) {
            META_LOOKUP[value.getMetadata()] = value;
        }
    }

    private RedstoneSide(int meta, String name) {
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
    public static RedstoneSide byMetadata(int meta) {
        if (meta < 0 || meta >= META_LOOKUP.length) {
            meta = 0;
        }
        return META_LOOKUP[meta];
    }
}
