package unnamed;

/** Another name the structure and world code uses for the Blocks holder. */
public class BlockPalette extends Blocks {
}
