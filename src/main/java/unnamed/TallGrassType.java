package unnamed;

public enum TallGrassType
    implements TextProvider
{
    DEAD_BUSH(0, "dead_bush"),
    GRASS(1, "tall_grass"),
    FERN(2, "fern");
    private static final TallGrassType BY_ID[] = new TallGrassType[values().length];
    private final int id;
    private final String name;

    private TallGrassType(int i, String s)
    {
        id = i;
        name = s;
    }

    public int getId()
    {
        return id;
    }

    @Override
    public String toString()
    {
        return name;
    }

    /**
     * Ids outside the table fall back to id 0 (DEAD_BUSH) instead of throwing.
     */
    public static TallGrassType fromId(int i)
    {
        if (i < 0 || i >= BY_ID.length)
        {
            i = 0;
        }
        return BY_ID[i];
    }

    @Override
    public String text()
    {
        return name;
    }

    /**
     * Fills BY_ID by id. Ids must be unique and lie in 0 to count-1, or entries are overwritten or
     * the store throws.
     */
    static
    {
        TallGrassType ablockgeneratorconfig[] = values();
        int i = ablockgeneratorconfig.length;
        for (int j = 0; j < i; j++)
        {
            TallGrassType blockgeneratorconfig = ablockgeneratorconfig[j];
            BY_ID[blockgeneratorconfig.getId()] = blockgeneratorconfig;
        }
    }
}
