package unnamed;

/**
 * What a dispenser does with the stack it picked: it returns what is left of the stack.
 */
public interface DispenseBehavior {
    /**
     * Leaves the stack as it is; a dispenser treats it as "nothing registered for this item".
     */
    DispenseBehavior DEFAULT_BEHAVIOR = new IdentityResolver();

    ItemStack dispense(BlockSource source, ItemStack stack);
}
