package unnamed;

/**
 * The plain dispenser behaviour: one item of the stack is dropped in front of the dispenser, with
 * the click sound. The item-specific behaviours build on it.
 */
public class DefaultDispenseBehavior implements DispenseBehavior {
    @Override
    public ItemStack dispense(BlockSource source, ItemStack stack) {
        ItemStack rest = this.dispenseStack(source, stack);
        this.playDispenseSound(source);
        return rest;
    }

    protected ItemStack dispenseStack(BlockSource source, ItemStack stack) {
        Direction facing = BlockDispenser.getFacingFromMeta(source.getBlockMetadata());
        Block.spawnAsEntity(source.getWorld(), source.getBlockPos().offset(facing), stack.splitStack(1));
        return stack;
    }

    protected void playDispenseSound(BlockSource source) {
        source.getWorld().playEvent(1000, source.getBlockPos(), 0);
    }
}
