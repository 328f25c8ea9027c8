package unnamed;

/**
 * Sea lantern: a glass-like block that gives full light (set where it is registered).
 */
public class SeaLanternBlock extends Block {
    public SeaLanternBlock(Material material) {
        super(material);
        this.setCreativeTabs(CreativeTabs.BUILDING_BLOCKS);
    }
}
