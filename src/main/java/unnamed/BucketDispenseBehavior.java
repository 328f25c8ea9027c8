package unnamed;

/**
 * An empty bucket takes up the still water or lava in front of the dispenser and comes back full;
 * in front of anything else it is dropped.
 */
class BucketDispenseBehavior extends DefaultDispenseBehavior {
    private final DefaultDispenseBehavior fallback = new DefaultDispenseBehavior();

    @Override
    protected ItemStack dispenseStack(BlockSource source, ItemStack stack) {
        World world = source.getWorld();
        BlockPos pos = source.getBlockPos().offset(BlockDispenser.getFacingFromMeta(source.getBlockMetadata()));
        BlockState state = world.getBlockState(pos);
        Material material = state.getBlock().getMaterial();
        // Only a source block, level 0, fills the bucket.
        boolean still = state.getBlock() instanceof LiquidBlock && ((Integer) state.getValue(LiquidBlock.LEVEL)).intValue() == 0;
        Item filled;
        if (still && material == Material.WATER) {
            filled = Items.WATER_BUCKET;
        } else if (still && material == Material.LAVA) {
            filled = Items.LAVA_BUCKET;
        } else {
            return super.dispenseStack(source, stack);
        }

        world.setBlockToAir(pos);
        if (--stack.count == 0) {
            stack.setItem(filled);
            stack.count = 1;
        } else if (!addToDispenser((TileEntityDispenser) source.getTileEntity(), new ItemStack(filled))) {
            // No room left in the dispenser: the full bucket is dropped instead.
            this.fallback.dispense(source, new ItemStack(filled));
        }
        return stack;
    }

    /** Puts the stack in the dispenser's first empty slot; false when every slot is taken. */
    private static boolean addToDispenser(TileEntityDispenser dispenser, ItemStack stack) {
        for (int i = 0; i < dispenser.getSize(); ++i) {
            if (dispenser.getStack(i) == null) {
                dispenser.setStack(i, stack);
                return true;
            }
        }
        return false;
    }
}
