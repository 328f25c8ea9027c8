package unnamed;

/**
 * The shape of a stair: straight, or turned into an inner or outer corner.
 */
public enum StairShape implements TextProvider {
    STRAIGHT(0, "straight"),
    INNER_LEFT(1, "inner_left"),
    INNER_RIGHT(2, "inner_right"),
    OUTER_LEFT(3, "outer_left"),
    OUTER_RIGHT(4, "outer_right");

    private static final StairShape[] META_LOOKUP = new StairShape[values().length];
    private final int meta;
    private final String name;

    static {
        for (StairShape value : values()) {
            META_LOOKUP[value.getMetadata()] = value;
        }
    }

    private StairShape(int meta, String name) {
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
    public static StairShape byMetadata(int meta) {
        if (meta < 0 || meta >= META_LOOKUP.length) {
            meta = 0;
        }
        return META_LOOKUP[meta];
    }
}
