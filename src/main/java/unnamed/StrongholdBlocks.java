package unnamed;

/** Another name the structure and world code uses for the Blocks holder; the stronghold's spawner room lays its steps of STONE_BRICK_RANDOMIZER, stone-brick stairs. */
public class StrongholdBlocks extends Blocks {
    public static final Block STONE_BRICK_RANDOMIZER = STONE_BRICK_STAIRS;
}
