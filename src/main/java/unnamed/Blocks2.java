package unnamed;

/**
 * The kinds of two-block-tall plant.
 */
public enum Blocks2 implements TextProvider {
    SUNFLOWER(0, "sunflower"),
    SYRINGA(1, "syringa"),
    GRASS(2, "grass"),
    FERN(3, "fern"),
    ROSE(4, "rose"),
    PAEONIA(5, "paeonia");

    private static final Blocks2[] META_LOOKUP = new Blocks2[values().length];
    private final int meta;
    private final String name;

    static {
        for (Blocks2 value : values()) {
            META_LOOKUP[value.getMetadata()] = value;
        }
    }

    private Blocks2(int meta, String name) {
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
    public static Blocks2 byMetadata(int meta) {
        if (meta < 0 || meta >= META_LOOKUP.length) {
            meta = 0;
        }
        return META_LOOKUP[meta];
    }

    public static Blocks2 byMeta(int meta) {
        return byMetadata(meta);
    }

    public static Blocks2 byId(int meta) {
        return byMetadata(meta);
    }

    public int getLegacyId() {
        return this.meta;
    }
}
