/*
 * Grass-material building block whose map color is set by the constructor and does not change with
 * block state.
 */
package unnamed;

public class MapColorBlock extends Block {

    private final MapColor mapColor;

    public MapColorBlock(MapColor mapColor) {
        super(Material.GRASS);
        this.mapColor = mapColor;
        setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }

    @Override
    public MapColor getMapColor(BlockState state) {
        return mapColor;
    }

}
