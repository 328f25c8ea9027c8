package unnamed;

/**
 * The brewing stand's ingredient slot: it takes only what brews into a potion.
 */
public class IngredientSlot extends Slot {
    final Container container;

    public IngredientSlot(Container container, Inventory inventory, int index, int xPos, int yPos) {
        super(inventory, index, xPos, yPos);
        this.container = container;
    }

    @Override
    public boolean isItemValid(ItemStack stack) {
        return stack != null && stack.getItem().isPotionIngredient(stack);
    }

    @Override
    public int getSlotStackLimit() {
        return 64;
    }
}
