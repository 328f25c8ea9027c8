package unnamed;

/**
 * Bone meal, the white dye, is spent on the growing block in front of the dispenser; with nothing
 * there to grow the dispenser gives its failure click. Other dyes are dropped.
 */
class DyeDispenseBehavior extends DefaultDispenseBehavior {
    private boolean succeeded = true;

    @Override
    protected ItemStack dispenseStack(BlockSource source, ItemStack stack) {
        this.succeeded = true;
        if (stack.getMetadata() != DyeColor.WHITE.getDyeDamage()) {
            return super.dispenseStack(source, stack);
        }
        World world = source.getWorld();
        BlockPos pos = source.getBlockPos().offset(BlockDispenser.getFacingFromMeta(source.getBlockMetadata()));
        BlockState state = world.getBlockState(pos);
        this.succeeded = false;
        if (state.getBlock() instanceof Growable) {
            Growable growable = (Growable) state.getBlock();
            if (growable.canGrow(world, pos, state, world.isRemote)) {
                this.succeeded = true;
                if (!world.isRemote) {
                    // The bone meal is used up even when this use does not make the block grow.
                    if (growable.canUseBonemeal(world, world.rand, pos, state)) {
                        growable.grow(world, world.rand, pos, state);
                    }
                    stack.shrink(1);
                }
            }
        }
        return stack;
    }

    @Override
    protected void playDispenseSound(BlockSource source) {
        source.getWorld().playEvent(this.succeeded ? 1000 : 1001, source.getBlockPos(), 0);
    }
}
