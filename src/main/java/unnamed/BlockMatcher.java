package unnamed;

import com.google.common.base.Predicate;

/** Matches every state of one block. */
public class BlockMatcher implements Predicate {
    private final Block block;

    private BlockMatcher(Block block) {
        this.block = block;
    }

    public static BlockMatcher block(Block block) {
        return new BlockMatcher(block);
    }

    @Override
    public boolean apply(Object state) {
        return state instanceof BlockState && ((BlockState) state).getBlock() == this.block;
    }
}
