package unnamed;

import java.util.Random;

/**
 * Picks the block for each position of a structure fill. generate is called for a position first,
 * then getBlocks returns the state it chose.
 */
public class BlockSelector extends BlockPiece {
    /** The stone-brick mix of the stronghold. */
    public static final BlockSelector DEFAULT = new StoneBrickSelector(null);


    public BlockSelector() {
    }

    BlockSelector(Object o) {
        this();
    }

    /**
     * Picks the block for the position; edge is true for positions on the outside of the filled
     * region. The base picks the jungle temple's stone: cobblestone, or mossy cobblestone six
     * times in ten.
     */
    public void generate(Random random, int x, int y, int z, boolean edge) {
        this.blocks = random.nextFloat() < 0.4F ? Blocks.COBBLESTONE.getDefaultState() : Blocks.MOSSY_COBBLESTONE.getDefaultState();
    }
}
