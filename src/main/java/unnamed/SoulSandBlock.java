package unnamed;

/**
 * Soul sand.
 */
public class SoulSandBlock extends Block {
    public SoulSandBlock() {
        super(Material.SAND);
        this.setCreativeTabs(CreativeTabs.BUILDING_BLOCKS);
    }
}
