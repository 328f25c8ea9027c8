package unnamed;

/**
 * Obsidian: plain rock with a dark map colour.
 */
public class ObsidianBlock extends Block {
    public ObsidianBlock() {
        super(Material.ROCK);
        this.setCreativeTabs(CreativeTabs.BUILDING_BLOCKS);
    }

    @Override
    public MapColor getMapColor(BlockState state) {
        return MapColor.MAP_COLOR_29;
    }
}
