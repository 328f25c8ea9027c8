/*
 * Dispenses a filled bucket by placing its liquid in the block in front of the dispenser and
 * turning the stack into one empty bucket. If the liquid cannot be placed, the stack goes through
 * a plain default dispense.
 */
package unnamed;

class FilledBucketDispenseBehavior extends DefaultDispenseBehavior {
    private final DefaultDispenseBehavior fallback = new DefaultDispenseBehavior();

    @Override
    public ItemStack dispenseStack(BlockSource world, ItemStack itemStackIn)
    {
        BucketItem bucket = (BucketItem) itemStackIn.getItem();
        BlockPos pos = world.getBlockPos().offset(BlockDispenser.getFacingFromMeta(world.getBlockMetadata()));
        if (bucket.tryPlaceContainedLiquid(world.getWorld(), pos))
        {
            itemStackIn.setItem(Items.BUCKET);
            itemStackIn.count = 1;
            return itemStackIn;
        }
        return fallback.dispense(world, itemStackIn);
    }
}
