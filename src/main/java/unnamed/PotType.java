package unnamed;

/**
 * What a flower pot holds.
 */
public enum PotType implements TextProvider {
    EMPTY(0, "empty"),
    POPPY(1, "poppy"),
    BLUE_ORCHID(2, "blue_orchid"),
    ALLIUM(3, "allium"),
    HOUSTONIA(4, "houstonia"),
    RED_TULIP(5, "red_tulip"),
    ORANGE_TULIP(6, "orange_tulip"),
    WHITE_TULIP(7, "white_tulip"),
    PINK_TULIP(8, "pink_tulip"),
    OXEYE_DAISY(9, "oxeye_daisy"),
    DANDELION(10, "dandelion"),
    OAK_SAPLING(11, "oak_sapling"),
    SPRUCE_SAPLING(12, "spruce_sapling"),
    BIRCH_SAPLING(13, "birch_sapling"),
    JUNGLE_SAPLING(14, "jungle_sapling"),
    ACACIA_SAPLING(15, "acacia_sapling"),
    DARK_OAK_SAPLING(16, "dark_oak_sapling"),
    MUSHROOM_RED(17, "mushroom_red"),
    MUSHROOM_BROWN(18, "mushroom_brown"),
    DEAD_BUSH(19, "dead_bush"),
    FERN(20, "fern"),
    CACTUS(21, "cactus");

    private static final PotType[] META_LOOKUP = new PotType[values().length];
    private final int meta;
    private final String name;

    static {
        for (PotType value : values()) {
            META_LOOKUP[value.getMetadata()] = value;
        }
    }

    private PotType(int meta, String name) {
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
    public static PotType byMetadata(int meta) {
        if (meta < 0 || meta >= META_LOOKUP.length) {
            meta = 0;
        }
        return META_LOOKUP[meta];
    }
}
