package unnamed;

/**
 * The single wooden slab.
 */
public class WoodSlabBlock2 extends BlockWoodSlab {
    @Override
    public boolean isDouble() {
        return false;
    }
}
