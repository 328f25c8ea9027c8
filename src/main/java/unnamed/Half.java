package unnamed;

/**
 * Which half of the block space a stair's base fills.
 */
public enum Half implements TextProvider {
    TOP(0, "top"),
    BOTTOM(1, "bottom");

    private static final Half[] META_LOOKUP = new Half[values().length];
    private final int meta;
    private final String name;

    static {
        for (Half value : values()) {
            META_LOOKUP[value.getMetadata()] = value;
        }
    }

    private Half(int meta, String name) {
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
    public static Half byMetadata(int meta) {
        if (meta < 0 || meta >= META_LOOKUP.length) {
            meta = 0;
        }
        return META_LOOKUP[meta];
    }
}
