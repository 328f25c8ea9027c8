package unnamed;

public class ChestMenu extends Container {
    private Inventory inventory;
    private int rowCount;

    public ChestMenu(Inventory playerInventory, Inventory inventory, Player player) {
        this.inventory = inventory;
        // Integer division drops a remainder, so 30 slots give 3 rows and slots 27 to 29 get no
        // slot.
        this.rowCount = inventory.getSize() / 9;
        inventory.openInventory(player);
        // Player rows shift 18 pixels per row beyond four: 3 rows give -18, 6 rows give 36.
        int rowYOffset = (this.rowCount - 4) * 18;

        // Container slots are added first, so indices below rowCount * 9 are container slots,
        // which transferStackInSlot relies on.
        for (int i = 0; i < this.rowCount; ++i) {
            for (int j = 0; j < 9; ++j) {
                this.addSlot(new Slot(inventory, j + i * 9, 8 + j * 18, 18 + i * 18));
            }
        }

        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                // Indices 9 to 35 are the main player inventory; the hotbar, 0 to 8, follows.
                this.addSlot(new Slot(playerInventory, j + i * 9 + 9, 8 + j * 18, 103 + i * 18 + rowYOffset));
            }
        }

        for (int i = 0; i < 9; ++i) {
            this.addSlot(new Slot(playerInventory, i, 8 + i * 18, 161 + rowYOffset));
        }
    }

    @Override
    public boolean canInteractWith(Player player) {
        return this.inventory.isUsableByPlayer(player);
    }

    @Override
    public ItemStack transferStackInSlot(Player player, int row) {
        ItemStack copy = null;
        Slot slot = (Slot) this.cells.get(row);

        if (slot != null && slot.hasStack()) {
            ItemStack rowSlot = slot.getStack();
            copy = rowSlot.copy();

            // Container items go to the player slots, filled from the end; player items go into
            // the container.
            if (row < this.rowCount * 9) {
                if (!this.mergeItemStack(rowSlot, this.rowCount * 9, this.cells.size(), true)) {
                    return null;
                }
            } else if (!this.mergeItemStack(rowSlot, 0, this.rowCount * 9, false)) {
                return null;
            }

            if (rowSlot.count == 0) {
                slot.putStack(null);
            } else {
                slot.onSlotChanged();
            }
        }

        // Returns the original stack's copy, or null when the slot was empty or nothing merged.
        return copy;
    }

    @Override
    public void onContainerClosed(Player player) {
        super.onContainerClosed(player);
        this.inventory.closeInventory(player);
    }

    public Inventory getInventory() {
        return this.inventory;
    }
}
