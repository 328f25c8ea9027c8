package unnamed;

/**
 * Two chest inventories shown as one: the first one's slots, then the second one's.
 */
public class InventoryLargeChest implements Inventory {
    private final String name;
    private final Inventory upperChest;
    private final Inventory lowerChest;

    public InventoryLargeChest(String name, Inventory upperChest, Inventory lowerChest) {
        this.name = name;
        this.upperChest = upperChest;
        this.lowerChest = lowerChest;
    }

    /** Whether the inventory is one of the two halves. */
    public boolean isPartOf(Inventory inventory) {
        return this.upperChest == inventory || this.lowerChest == inventory;
    }

    /** A custom name of either half wins over the given name, the first half's first. */
    @Override
    public String getName() {
        if (this.upperChest.hasCustomName()) {
            return this.upperChest.getName();
        }
        return this.lowerChest.hasCustomName() ? this.lowerChest.getName() : this.name;
    }

    @Override
    public boolean hasCustomName() {
        return this.upperChest.hasCustomName() || this.lowerChest.hasCustomName();
    }

    @Override
    public int getSize() {
        return this.upperChest.getSizeInventory() + this.lowerChest.getSizeInventory();
    }

    @Override
    public ItemStack getStack(int index) {
        int upperSize = this.upperChest.getSizeInventory();
        return index >= upperSize ? this.lowerChest.getStackInSlot(index - upperSize) : this.upperChest.getStackInSlot(index);
    }

    @Override
    public ItemStack removeItem(int index, int count) {
        int upperSize = this.upperChest.getSizeInventory();
        return index >= upperSize ? this.lowerChest.decrStackSize(index - upperSize, count) : this.upperChest.decrStackSize(index, count);
    }

    @Override
    public ItemStack removeStack(int index) {
        int upperSize = this.upperChest.getSizeInventory();
        return index >= upperSize ? this.lowerChest.removeStackFromSlot(index - upperSize) : this.upperChest.removeStackFromSlot(index);
    }

    @Override
    public void setStack(int index, ItemStack stack) {
        int upperSize = this.upperChest.getSizeInventory();
        if (index >= upperSize) {
            this.lowerChest.setInventorySlotContents(index - upperSize, stack);
        } else {
            this.upperChest.setInventorySlotContents(index, stack);
        }
    }

    @Override
    public int getMaxStackSize() {
        return this.upperChest.getInventoryStackLimit();
    }

    @Override
    public void markDirty() {
        this.upperChest.markDirty();
        this.lowerChest.markDirty();
    }

    @Override
    public boolean isUsableByPlayer(Player player) {
        return this.upperChest.isUseableByPlayer(player) && this.lowerChest.isUseableByPlayer(player);
    }

    @Override
    public void open(Player player) {
        this.upperChest.openInventory(player);
        this.lowerChest.openInventory(player);
    }

    @Override
    public void close(Player player) {
        this.upperChest.closeInventory(player);
        this.lowerChest.closeInventory(player);
    }
}
