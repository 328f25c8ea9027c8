package unnamed;

/**
 * Whether a piston is a plain or a sticky one.
 */
public enum PistonType implements TextProvider {
    DEFAULT(0, "normal"),
    STICKY(1, "sticky");

    private static final PistonType[] META_LOOKUP = new PistonType[values().length];
    private final int meta;
    private final String name;

    static {
        for (PistonType value : values()) {
            META_LOOKUP[value.getMetadata()] = value;
        }
    }

    private PistonType(int meta, String name) {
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
    public static PistonType byMetadata(int meta) {
        if (meta < 0 || meta >= META_LOOKUP.length) {
            meta = 0;
        }
        return META_LOOKUP[meta];
    }
}
