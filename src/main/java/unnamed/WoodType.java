/*
 * Wood types keyed by a metadata id, each with a display name and an alternate name used in slab
 * translation keys. BY_ID is filled from the meta values in a static block, so byId is a direct
 * array lookup. Only DARK_OAK has a different alternate name, "big_oak".
 */
package unnamed;

public enum WoodType implements TextProvider
{
    OAK("OAK", 0, 0, "oak"),
    SPRUCE("SPRUCE", 1, 1, "spruce"),
    BIRCH("BIRCH", 2, 2, "birch"),
    JUNGLE("JUNGLE", 3, 3, "jungle"),
    ACACIA("ACACIA", 4, 4, "acacia"),
    DARK_OAK("DARK_OAK", 5, 5, "dark_oak", "big_oak");
    /**
     * Indexed by meta rather than ordinal; both match here, running 0 to 5.
     */
    private static final WoodType[] BY_ID = new WoodType[values().length];
    private final int meta;
    private final String name;
    private final String altName;

    static
    {
        for (WoodType type : values())
        {
            BY_ID[type.getMetadata()] = type;
        }
    }

    private WoodType(String enumName, int ordinal, int meta, String name)
    {
        this(enumName, ordinal, meta, name, name);
    }

    private WoodType(String enumName, int ordinal, int meta, String name, String altName)
    {
        this.meta = meta;
        this.name = name;
        this.altName = altName;
    }

    public int getMetadata()
    {
        return this.meta;
    }

    @Override
    public String toString()
    {
        return this.name;
    }

    public static WoodType byId(int id)
    {
        // Out-of-range ids, negative ones included, fall back to OAK rather than throwing.
        if (id < 0 || id >= BY_ID.length)
        {
            id = 0;
        }

        return BY_ID[id];
    }

    /**
     * Returns the name of this wood type.
     */
    @Override
    public String text()
    {
        return this.name;
    }

    public String getAltName()
    {
        return this.altName;
    }
}
