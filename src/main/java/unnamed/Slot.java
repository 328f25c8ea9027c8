package unnamed;

/**
 * One slot of a container screen: a view on one index of an inventory, drawn at xPos, yPos.
 * slotNumber is the slot's place in its container. Where callers name one operation in several
 * ways, each spelling calls the next one down, so a subclass may override any of them.
 */
public class Slot {
    private final int slotIndex;
    public final Inventory inventory;
    public int slotNumber;
    public int xPos;
    public int yPos;

    public Slot(Inventory inventory, int index, int xPos, int yPos) {
        this.inventory = inventory;
        this.slotIndex = index;
        this.xPos = xPos;
        this.yPos = yPos;
    }

    /**
     * Called when a stack is taken out of this (output) slot and the stack left in it changed:
     * the number of items made is passed on to onCrafting.
     */
    public void onSlotChange(ItemStack before, ItemStack after) {
        if (before != null && after != null && before.getItem() == after.getItem()) {
            int made = after.count - before.count;
            if (made > 0) {
                this.onCrafting(before, made);
            }
        }
    }

    protected void onCrafting(ItemStack stack, int amount) {
        onTargetHit(stack, amount);
    }

    protected void onTargetHit(ItemStack stack, int amount) {
    }

    protected void onCrafting(ItemStack stack) {
    }

    /** The player took the stack out of this slot. */
    public void onTake(Player player, ItemStack stack) {
        onPickupFromSlot(player, stack);
    }

    public void onPickupFromSlot(Player player, ItemStack stack) {
        onCraftMatrixChanged(player, stack);
    }

    public void onCraftMatrixChanged(Player player, ItemStack stack) {
        this.onSlotChanged();
    }

    /** Whether the stack may be put into this slot. */
    public boolean isItemValid(ItemStack stack) {
        return mayPlace(stack);
    }

    public boolean mayPlace(ItemStack stack) {
        return accepts(stack);
    }

    public boolean accepts(ItemStack stack) {
        return canHit(stack);
    }

    public boolean canHit(ItemStack stack) {
        return isValidTarget(stack);
    }

    public boolean isValidTarget(ItemStack stack) {
        return true;
    }

    public ItemStack getStack() {
        return this.inventory.getStackInSlot(this.slotIndex);
    }

    public ItemStack getOwner() {
        return getStack();
    }

    public boolean getHasStack() {
        return this.getStack() != null;
    }

    public boolean hasStack() {
        return getHasStack();
    }

    public boolean hasTarget() {
        return getHasStack();
    }

    public void putStack(ItemStack stack) {
        this.inventory.setInventorySlotContents(this.slotIndex, stack);
        this.onSlotChanged();
    }

    public void onHit(ItemStack stack) {
        putStack(stack);
    }

    public void onSlotChanged() {
        this.inventory.markDirty();
    }

    public void markDirty() {
        onSlotChanged();
    }

    public void tick() {
        onSlotChanged();
    }

    /** The most items this slot holds. */
    public int getSlotStackLimit() {
        return getFormat();
    }

    public int getFormat() {
        return getPower();
    }

    public int getPower() {
        return this.inventory.getInventoryStackLimit();
    }

    public int getItemStackLimit(ItemStack stack) {
        return this.getSlotStackLimit();
    }

    public int getStackLimit(ItemStack stack) {
        return getItemStackLimit(stack);
    }

    /** The background icon of an empty slot, or null. */
    public String getSlotTexture() {
        return getText();
    }

    public String getText() {
        return null;
    }

    /** Takes up to amount items out of the slot. */
    public ItemStack decrStackSize(int amount) {
        return getTarget(amount);
    }

    public ItemStack decreaseStack(int amount) {
        return decrStackSize(amount);
    }

    public ItemStack getTarget(int amount) {
        return this.inventory.decrStackSize(this.slotIndex, amount);
    }

    public boolean isHere(Inventory inventory, int index) {
        return inventory == this.inventory && index == this.slotIndex;
    }

    public boolean acceptsFrom(Inventory inventory, int index) {
        return isHere(inventory, index);
    }

    public boolean canTakeStack(Player player) {
        return true;
    }

    public boolean canBeHovered() {
        return isEnabled();
    }

    public boolean isEnabled() {
        return true;
    }

    public int getSlotIndex() {
        return this.slotIndex;
    }

    public void setStack(ItemStack stack) {
        putStack(stack);
    }
}
