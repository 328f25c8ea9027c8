package unnamed;

/**
 * Which block of a two-block-tall plant this is.
 */
public enum PlantHalf implements TextProvider {
    UPPER(0, "upper"),
    LOWER(1, "lower");

    private static final PlantHalf[] META_LOOKUP = new PlantHalf[values().length];
    private final int meta;
    private final String name;

    static {
        for (PlantHalf value : values()) {
            META_LOOKUP[value.getMetadata()] = value;
        }
    }

    private PlantHalf(int meta, String name) {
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
    public static PlantHalf byMetadata(int meta) {
        if (meta < 0 || meta >= META_LOOKUP.length) {
            meta = 0;
        }
        return META_LOOKUP[meta];
    }
}
