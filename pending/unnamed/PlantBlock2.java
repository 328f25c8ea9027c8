package unnamed;

public class PlantBlock2 extends BlockState
{
    public PlantBlock2()
    {
        super(Material.WOOD);
        setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }

    /**
     * Always reports the same map colour, whatever the state.
     */
    @Override
    public MapColor getMapColor(BlockState2 blockstate)
    {
        return MapColor.MAP_COLOR_35;
    }
}
