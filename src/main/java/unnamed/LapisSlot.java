package unnamed;

/**
* Lapis input slot for the enchanting table
*/
class LapisSlot extends Slot {

    /** The container */
    final EnchantingTableContainer container;

    /**
    * Constructs the lapis slot
    * @param container The parent container
    * @param inventory The synced inventory
    * @param i The slot key
    * @param x X offset
    * @param y Y offset
    */
    LapisSlot(EnchantingTableContainer container, Inventory inventory,
        int i, int x, int y) {
        super(inventory, i, x, y);
        this.container = container;
    }

    /**
    * Returns if stack is accepted
    * @param stack The item stack
    * @return True if the item is accepted
    */
    @Override
    public boolean accepts(ItemStack stack) {
        // Only blue dye is accepted, identified by its legacy metadata. handleInput uses the same
        // test to route stacks here.
        if (stack.getItem() == Items.DYE && DyeColor.fromLegacyId(
            stack.getMetadata()) == DyeColor.BLUE) {
            return true;
        }
        return false;
    }

}
