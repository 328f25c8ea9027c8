package unnamed;

import java.util.Random;

/**
 * The end portal: a sixteenth-high sheet with no collision that breaks into nothing.
 */
public class CarpetLikeBlock extends AbstractPlantBlock {
    public CarpetLikeBlock(Material material) {
        super(material);
        this.setLightLevel(1.0F);
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.0625F, 1.0F);
    }

    @Override
    public AxisAlignedBB getCollisionBoundingBox(World worldIn, BlockPos pos, BlockState state) {
        return null;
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
    public int quantityDropped(Random random) {
        return 0;
    }

    @Override
    public MapColor getMapColor(BlockState state) {
        return MapColor.MAP_COLOR_29;
    }
}
