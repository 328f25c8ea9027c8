package unnamed;

/**
 * The variants of the stone-brick block: the plain stones and the four kinds of brick. DEFAULT, MOSSY, CRACKED and CHISELED name the brick ones.
 */
public enum StoneBrickVariant implements TextProvider {
    STONE(0, "stone"),
    COBBLESTONE(1, "cobblestone"),
    STONEBRICK(2, "stone_brick"),
    MOSSY_STONEBRICK(3, "mossy_brick"),
    CRACKED_STONEBRICK(4, "cracked_brick"),
    CHISELED_STONEBRICK(5, "chiseled_brick");

    private static final StoneBrickVariant[] META_LOOKUP = new StoneBrickVariant[values().length];
    private final int meta;
    private final String name;

    static {
        for (StoneBrickVariant value : values()) {
            META_LOOKUP[value.getMetadata()] = value;
        }
    }

    private StoneBrickVariant(int meta, String name) {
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
    public static StoneBrickVariant byMetadata(int meta) {
        if (meta < 0 || meta >= META_LOOKUP.length) {
            meta = 0;
        }
        return META_LOOKUP[meta];
    }

    public static StoneBrickVariant byId(int meta) {
        return byMetadata(meta);
    }

    public static final StoneBrickVariant DEFAULT = STONEBRICK;
    public static final StoneBrickVariant MOSSY = MOSSY_STONEBRICK;
    public static final StoneBrickVariant CRACKED = CRACKED_STONEBRICK;
    public static final StoneBrickVariant CHISELED = CHISELED_STONEBRICK;

    /** The variant a silverfish disguises itself as in the given state: its stone, cobblestone or brick kind. */
    public static StoneBrickVariant getMetaFromState(BlockState state) {
        if (state.getBlock() == Blocks.COBBLESTONE) {
            return COBBLESTONE;
        }
        if (state.getBlock() == Blocks.STONEBRICK) {
            return (StoneBrickVariant) state.getValue(StoneBrickBlock.VARIANT);
        }
        return STONE;
    }

    /** The plain block state this variant looks like, which a silverfish leaves when it comes out. */
    public BlockState getDefaultState() {
        if (this == STONE) {
            return Blocks.STONE.getDefaultState();
        }
        if (this == COBBLESTONE) {
            return Blocks.COBBLESTONE.getDefaultState();
        }
        return Blocks.STONEBRICK.getDefaultState().withProperty(StoneBrickBlock.VARIANT, this);
    }
}
