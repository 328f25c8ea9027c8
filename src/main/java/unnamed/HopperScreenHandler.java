package unnamed;

/**
 * The hopper's screen: its five slots in one row, centred over the player's inventory, which is
 * laid out as under a one-row chest.
 */
public class HopperScreenHandler extends Container {
    private final Inventory inventory;

    public HopperScreenHandler(PlayerInventory playerInventory, Inventory inventory, Player player) {
        this.inventory = inventory;
        inventory.openInventory(player);

        for (int i = 0; i < inventory.getSizeInventory(); ++i) {
            this.addSlot(new Slot(inventory, i, 44 + i * 18, 18));
        }

        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                this.addSlot(new Slot(playerInventory, j + i * 9 + 9, 8 + j * 18, 49 + i * 18));
            }
        }

        for (int i = 0; i < 9; ++i) {
            this.addSlot(new Slot(playerInventory, i, 8 + i * 18, 107));
        }
    }

    @Override
    public boolean canInteractWith(Player player) {
        return this.inventory.isUseableByPlayer(player);
    }

    /**
     * Hopper items go to the player's slots, filled from the end; the player's items go into the
     * hopper. Returns a copy of the moved stack, or null when nothing moved.
     */
    @Override
    public ItemStack transferStackInSlot(Player player, int index) {
        ItemStack copy = null;
        Slot slot = (Slot) this.cells.get(index);
        int size = this.inventory.getSizeInventory();

        if (slot != null && slot.hasStack()) {
            ItemStack stack = slot.getStack();
            copy = stack.copy();

            if (index < size) {
                if (!this.mergeItemStack(stack, size, this.cells.size(), true)) {
                    return null;
                }
            } else if (!this.mergeItemStack(stack, 0, size, false)) {
                return null;
            }

            if (stack.count == 0) {
                slot.putStack(null);
            } else {
                slot.onSlotChanged();
            }
        }
        return copy;
    }

    @Override
    public void onContainerClosed(Player player) {
        super.onContainerClosed(player);
        this.inventory.closeInventory(player);
    }
}
