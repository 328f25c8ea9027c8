package unnamed;

/**
 * The kinds of quartz block: plain, chiseled, and the pillar along each axis.
 */
public enum LogVariant implements TextProvider {
    DEFAULT(0, "default"),
    CHISELED(1, "chiseled"),
    LINES_Y(2, "lines_y"),
    LINES_X(3, "lines_x"),
    LINES_Z(4, "lines_z");

    private static final LogVariant[] META_LOOKUP = new LogVariant[values().length];
    private final int meta;
    private final String name;

    static {
        for (LogVariant value : values()) {
            META_LOOKUP[value.getMetadata()] = value;
        }
    }

    private LogVariant(int meta, String name) {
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
    public static LogVariant byMetadata(int meta) {
        if (meta < 0 || meta >= META_LOOKUP.length) {
            meta = 0;
        }
        return META_LOOKUP[meta];
    }

    public static LogVariant byId(int meta) {
        return byMetadata(meta);
    }
}
