package unnamed;

/**
 * The one-slot inventory that holds what a crafting grid or anvil makes. Taking from it always
 * takes the whole stack.
 */
public class ResultInventory implements Inventory {
    private final ItemStack[] stackResult = new ItemStack[1];

    @Override
    public int getSizeInventory() {
        return 1;
    }

    @Override
    public ItemStack getStackInSlot(int index) {
        return this.stackResult[0];
    }

    @Override
    public String getName() {
        return "Result";
    }

    @Override
    public boolean hasCustomName() {
        return false;
    }

    @Override
    public ItemStack decrStackSize(int index, int count) {
        return removeStackFromSlot(index);
    }

    @Override
    public ItemStack removeStackFromSlot(int index) {
        ItemStack stack = this.stackResult[0];
        this.stackResult[0] = null;
        return stack;
    }

    @Override
    public void setInventorySlotContents(int index, ItemStack stack) {
        this.stackResult[0] = stack;
    }

    @Override
    public int getInventoryStackLimit() {
        return 64;
    }

    @Override
    public void markDirty() {
    }

    @Override
    public boolean isUseableByPlayer(Player player) {
        return true;
    }

    @Override
    public void openInventory(Player player) {
    }

    @Override
    public void closeInventory(Player player) {
    }

    @Override
    public boolean isItemValidForSlot(int index, ItemStack stack) {
        return true;
    }

    @Override
    public int getField(int id) {
        return 0;
    }

    @Override
    public void setField(int id, int value) {
    }

    @Override
    public int getFieldCount() {
        return 0;
    }

    @Override
    public void clear() {
        this.stackResult[0] = null;
    }
}
