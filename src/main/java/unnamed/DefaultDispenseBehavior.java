package unnamed;

/**
 * The plain dispenser behaviour: one item of the stack is thrown out of the dispenser's face
 * (MinecartDispenseBehavior.spawnMinecart), with the click sound. The item-specific behaviours
 * build on it.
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
        MinecartDispenseBehavior.spawnMinecart(source.getWorld(), stack.splitStack(1), 6, facing, BlockDispenser.getDispensePosition(source));
        return stack;
    }

    protected void playDispenseSound(BlockSource source) {
        source.getWorld().playEvent(1000, source.getBlockPos(), 0);
    }
}
