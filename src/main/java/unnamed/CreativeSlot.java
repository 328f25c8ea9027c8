package unnamed;

/**
 * A slot of the player's inventory shown on the creative screen's inventory tab: it stands at its
 * own place on the screen and hands everything else to the player container's slot it wraps.
 */
class CreativeSlot extends Slot {
    final Slot wrapped;
    final CreativeInventoryScreen screen;

    CreativeSlot(CreativeInventoryScreen screen, Slot wrapped, int index) {
        super(wrapped.inventory, index, 0, 0);
        this.screen = screen;
        this.wrapped = wrapped;
    }

    @Override
    public void onPickupFromSlot(Player player, ItemStack stack) {
        this.wrapped.onPickupFromSlot(player, stack);
    }

    @Override
    public boolean isItemValid(ItemStack stack) {
        return this.wrapped.isItemValid(stack);
    }

    @Override
    public ItemStack getStack() {
        return this.wrapped.getStack();
    }

    @Override
    public boolean getHasStack() {
        return this.wrapped.getHasStack();
    }

    @Override
    public void putStack(ItemStack stack) {
        this.wrapped.putStack(stack);
    }

    @Override
    public void onSlotChanged() {
        this.wrapped.onSlotChanged();
    }

    @Override
    public int getSlotStackLimit() {
        return this.wrapped.getSlotStackLimit();
    }

    @Override
    public int getItemStackLimit(ItemStack stack) {
        return this.wrapped.getItemStackLimit(stack);
    }

    @Override
    public String getSlotTexture() {
        return this.wrapped.getSlotTexture();
    }

    @Override
    public ItemStack decrStackSize(int amount) {
        return this.wrapped.decrStackSize(amount);
    }

    @Override
    public boolean isHere(Inventory inventory, int index) {
        return this.wrapped.isHere(inventory, index);
    }
}
