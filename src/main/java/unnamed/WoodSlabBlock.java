package unnamed;

/**
 * The double wooden slab.
 */
public class WoodSlabBlock extends BlockWoodSlab {
    @Override
    public boolean isDouble() {
        return true;
    }
}
