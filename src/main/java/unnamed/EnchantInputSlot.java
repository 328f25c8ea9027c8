package unnamed;

/**
 * The enchanting table's item slot: any one item.
 */
public class EnchantInputSlot extends Slot {
    final Container container;

    public EnchantInputSlot(Container container, Inventory inventory, int index, int xPos, int yPos) {
        super(inventory, index, xPos, yPos);
        this.container = container;
    }

    @Override
    public boolean isItemValid(ItemStack stack) {
        return true;
    }

    @Override
    public int getSlotStackLimit() {
        return 1;
    }
}
