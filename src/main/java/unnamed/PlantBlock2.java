/*
 * A wood-material building block whose map colour is MAP_COLOR_35 whatever its state.
 */
package unnamed;

public class PlantBlock2 extends Block
{
    public PlantBlock2()
    {
        super(Material.WOOD);
        setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }

    @Override
    public MapColor getMapColor(BlockState blockstate)
    {
        return MapColor.MAP_COLOR_35;
    }
}
