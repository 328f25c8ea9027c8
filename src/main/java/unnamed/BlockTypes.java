package unnamed;

/**
 * Another name the structure and world code uses for the Blocks holder, with the block slots of
 * the two kinds of code that read it by this name pointed at the blocks their use shows.
 */
public class BlockTypes extends Blocks {
    // The mode (hills) biome: ore is sown into its base stone, its surface is grass over dirt,
    // bare stone where the ground rises, and gravel on the peaks of its variant.
    public static final Block baseBlock = STONE;
    public static final Block oreBlock = EMERALD_ORE;
    public static final Block surfaceBlock = GRASS;
    public static final Block fillerBlock = DIRT;
    public static final Block peakBlock = GRAVEL;

    // The village fields: air cleared over them, farmland rows watered by a channel down the
    // middle, framed by logs on a dirt foundation, and three crops sown at random ages.
    public static final Block FLOOR = AIR;
    public static final Block WALL = FARMLAND;
    public static final Block PILLAR = LOG;
    public static final Block BEAM = WATER;
    public static final Block FOUNDATION = DIRT;
    public static final Block BLOCK_A = CARROTS;
    public static final Block BLOCK_B = POTATOES;
    public static final Block BLOCK_C = WHEAT;
}
