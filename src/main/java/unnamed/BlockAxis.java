package unnamed;

/**
 * The axis a log lies along; NONE for a log with bark on all sides.
 */
public enum BlockAxis implements TextProvider {
    X(0, "x"),
    Y(1, "y"),
    Z(2, "z"),
    NONE(3, "none");

    private static final BlockAxis[] META_LOOKUP = new BlockAxis[values().length];
    private final int meta;
    private final String name;

    static {
        for (BlockAxis value : values()) {
            META_LOOKUP[value.getMetadata()] = value;
        }
    }

    private BlockAxis(int meta, String name) {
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
    public static BlockAxis byMetadata(int meta) {
        if (meta < 0 || meta >= META_LOOKUP.length) {
            meta = 0;
        }
        return META_LOOKUP[meta];
    }
}
