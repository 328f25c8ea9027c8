package unnamed;

/**
 * The single stone slab (the double one is OpaqueFlagBlock).
 */
public class StoneSlabBlock extends DoubleSlabBlock {
    @Override
    public boolean isDouble() {
        return false;
    }
}
