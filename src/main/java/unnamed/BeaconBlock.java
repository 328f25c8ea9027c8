package unnamed;

/**
 * The beacon; its beam and powers are kept in a tile entity. Glass placed or broken above a
 * beacon changes the beam's colour, so the glass blocks call updateColor.
 */
public class BeaconBlock extends AbstractPlantBlock {
    public BeaconBlock() {
        super(Material.GLASS);
        this.setBlockHardness(3.0F);
        this.setCreativeTabs(CreativeTabs.MISC);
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
    public RenderLayer getRenderLayer() {
        return RenderLayer.CUTOUT;
    }

    /**
     * Marks every beacon in the column below pos for an update, so its beam picks up the new
     * colour.
     */
    public static void updateColor(World worldIn, BlockPos pos) {
        for (BlockPos below = pos.down(); below.getY() >= 0; below = below.down()) {
            if (worldIn.getBlockState(below).getBlock() == Blocks.BEACON) {
                worldIn.markBlockForUpdate(below);
            }
        }
    }
}
