package unnamed;

/** Another name the structure and world code uses for the Blocks holder; the witch's hut reads its spruce stairs and its flower pot by this name. */
public class ScatteredBlocks extends Blocks {
    public static final Block stairs = SPRUCE_STAIRS;
    public static final Block rotationStairs = SPRUCE_STAIRS;
    public static final Block shelf = FLOWER_POT;
}
