package unnamed;

/**
 * Sets fire to the empty block in front of the dispenser, or lights the TNT there; each fire costs
 * the flint and steel one use. In front of anything else it does nothing and the dispenser gives
 * its failure click.
 */
class FlintAndSteelDispenseBehavior extends DefaultDispenseBehavior {
    private boolean succeeded = true;

    @Override
    protected ItemStack dispenseStack(BlockSource source, ItemStack stack) {
        World world = source.getWorld();
        BlockPos pos = source.getBlockPos().offset(BlockDispenser.getFacingFromMeta(source.getBlockMetadata()));
        this.succeeded = true;
        if (world.isAirBlock(pos)) {
            world.setBlockState(pos, Blocks.FIRE.getDefaultState());
            if (stack.attemptDamageItem(1, world.rand)) {
                stack.count = 0;
            }
        } else if (world.getBlockState(pos).getBlock() == Blocks.TNT) {
            Blocks.TNT.primeTnt(world, pos, Blocks.TNT.getDefaultState().withProperty(TntBlock.EXPLODE, Boolean.valueOf(true)));
            world.setBlockToAir(pos);
        } else {
            this.succeeded = false;
        }
        return stack;
    }

    @Override
    protected void playDispenseSound(BlockSource source) {
        source.getWorld().playEvent(this.succeeded ? 1000 : 1001, source.getBlockPos(), 0);
    }
}
