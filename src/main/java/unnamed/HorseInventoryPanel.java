package unnamed;

/**
 * The screen of a horse's inventory: its saddle slot, its armour slot and, when it carries a chest,
 * fifteen chest slots in three rows, above the player's inventory.
 */
public class HorseInventoryPanel extends Container {
    private final Inventory horseInventory;
    private final Horse horse;

    public HorseInventoryPanel(Inventory horseInventory, Inventory playerInventory, final Horse horse, Player player) {
        this.horseInventory = horseInventory;
        this.horse = horse;
        horseInventory.open(player);
        this.addSlot(new SaddleSlot((PlayerInventory) playerInventory, horseInventory, 0, 8, 18));
        this.addSlot(new ContainerSlot((PlayerInventory) playerInventory, horseInventory, 1, 8, 36, horse));
        if (horse.isChested()) {
            for (int i = 0; i < 3; ++i) {
                for (int j = 0; j < 5; ++j) {
                    this.addSlot(new Slot(horseInventory, 2 + j + i * 5, 80 + j * 18, 18 + i * 18));
                }
            }
        }
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                this.addSlot(new Slot(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
        }
        for (int i = 0; i < 9; ++i) {
            this.addSlot(new Slot(playerInventory, i, 8 + i * 18, 142));
        }
    }

    /** Usable while the horse lives and stays within eight blocks of the player. */
    @Override
    public boolean canInteractWith(Player player) {
        return this.horseInventory.isUsableByPlayer(player) && this.horse.isEntityAlive() && this.horse.getDistanceToEntity(player) < 8.0F;
    }

    /** Moves a horse item to the player, and a player item into the first horse slot that takes it. */
    @Override
    public ItemStack transferStackInSlot(Player player, int index) {
        ItemStack copy = null;
        Slot slot = (Slot) this.cells.get(index);
        int horseSlots = this.horseInventory.getSize();
        if (slot != null && slot.hasStack()) {
            ItemStack stack = slot.getStack();
            copy = stack.copy();
            if (index < horseSlots) {
                if (!this.mergeItemStack(stack, horseSlots, this.cells.size(), true)) {
                    return null;
                }
            } else if (((Slot) this.cells.get(1)).isItemValid(stack) && !((Slot) this.cells.get(1)).hasStack()) {
                if (!this.mergeItemStack(stack, 1, 2, false)) {
                    return null;
                }
            } else if (((Slot) this.cells.get(0)).isItemValid(stack)) {
                if (!this.mergeItemStack(stack, 0, 1, false)) {
                    return null;
                }
            } else if (horseSlots <= 2 || !this.mergeItemStack(stack, 2, horseSlots, false)) {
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
        this.horseInventory.close(player);
    }
}
