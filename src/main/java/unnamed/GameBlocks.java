package unnamed;

/**
 * Another name the structure and world code uses for the Blocks holder. The stronghold's crossing
 * room reads some of its block slots by this name: its openings are air, its pillar and ring stone
 * brick, its upper gallery cobblestone, with water on top of the fountain's pillar.
 */
public class GameBlocks extends Blocks {
    public static final Block IRON_SHOVEL = AIR;
    public static final Block MELON = STONEBRICK;
    public static final Block APPLE = COBBLESTONE;
    public static final Block DIAMOND = FLOWING_WATER;
}
