package unnamed;

/**
 * The brewing stand; its bottles and ingredient are kept in a tile entity.
 */
public class BrewingStandBlock extends AbstractPlantBlock {
    public BrewingStandBlock() {
        super(Material.IRON);
    }

    @Override
    public boolean isFullBlock() {
        return false;
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public Item getItemDropped(BlockState state, java.util.Random rand, int fortune) {
        return Items.BREWING_STAND;
    }

    @Override
    public Item getItem(World worldIn, BlockPos pos) {
        return Items.BREWING_STAND;
    }

    @Override
    public RenderLayer getRenderLayer() {
        return RenderLayer.CUTOUT;
    }
}
