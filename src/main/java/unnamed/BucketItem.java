package unnamed;

/** A bucket holding a liquid block, which it can pour out where nothing solid stands. */
public class BucketItem extends Item {
    private final Block liquid;

    public BucketItem(Block liquid) {
        this.liquid = liquid;
        this.setMaxStackSize(1);
    }

    /** Pours the liquid at pos; false when the bucket holds none or a solid block stands there. */
    public boolean tryPlaceContainedLiquid(World world, BlockPos pos) {
        if (this.liquid == null || this.liquid == Blocks.AIR) {
            return false;
        }
        if (!world.isAirBlock(pos) && world.getBlockState(pos).getBlock().getMaterial().isSolid()) {
            return false;
        }
        world.setBlockState(pos, this.liquid.getDefaultState(), 3);
        return true;
    }
}
