package unnamed;

/**
 * Another name the structure and world code uses for the Blocks holder. The ocean monument reads
 * its slots by this name: prismarine in its three kinds (WallVariant) for the walls, sea lanterns
 * for light, and water to fill it.
 */
public class BlockList extends Blocks {
    public static final Block variantBlock = PRISMARINE;
    public static final Block accentBlock = SEA_LANTERN;
    public static final Block fillBlock = WATER;
}
