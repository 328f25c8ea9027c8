package unnamed;

/**
 * Gravel.
 */
public class GravelBlock extends Block {
    public GravelBlock() {
        super(Material.SAND);
        this.setCreativeTabs(CreativeTabs.BUILDING_BLOCKS);
    }
}
