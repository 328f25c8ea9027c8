package unnamed;

/**
 * What a comparator does with its side input.
 */
public enum ComparatorMode implements TextProvider {
    COMPARE(0, "compare"),
    SUBTRACT(1, "subtract");

    private static final ComparatorMode[] META_LOOKUP = new ComparatorMode[values().length];
    private final int meta;
    private final String name;

    static {
        for (ComparatorMode value : values()) {
            META_LOOKUP[value.getMetadata()] = value;
        }
    }

    private ComparatorMode(int meta, String name) {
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
    public static ComparatorMode byMetadata(int meta) {
        if (meta < 0 || meta >= META_LOOKUP.length) {
            meta = 0;
        }
        return META_LOOKUP[meta];
    }
}
