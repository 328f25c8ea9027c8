package unnamed;

import java.util.Random;

/**
 * Picks the block for each position of a structure fill. generate is called for a position first,
 * then getBlocks returns the state it chose. The base chooses nothing and keeps the state it has.
 */
public class BlockSelector {
    /** The stone-brick mix of the stronghold. */
    public static final BlockSelector DEFAULT = new StoneBrickSelector(null);

    protected BlockState blocks;

    public BlockSelector() {
    }

    BlockSelector(Object o) {
        this();
    }

    /** edge is true for positions on the outside of the filled region. */
    public void generate(Random random, int x, int y, int z, boolean edge) {
    }

    public BlockState getBlocks() {
        return this.blocks;
    }
}
