package unnamed;

/**
 * Another name the structure and world code uses for the Blocks holder. The fortress's nether-wart
 * room reads its slots by this name: its inside cleared to air, its stairs of nether brick, and
 * the soul sand the wart grows on.
 */
public class PieceBlocks extends Blocks {
    public static final Block FLOOR = AIR;
    public static final Block VARIANT_BLOCK = NETHER_BRICK_STAIRS;
    public static final Block PILLAR = SOUL_SAND;
}
