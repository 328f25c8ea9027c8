package unnamed;

/**
 * Something that holds item stacks in numbered slots (a chest, the player's inventory, a crafting
 * grid). Implementations name the same operation in different ways. The spellings of the
 * slot operations (size, get, take, remove, set) call round in a ring, so an implementation
 * overrides one of each and every spelling reaches it; the other operations call down a chain to
 * a default.
 */
public interface Inventory {
    String getName();

    boolean hasCustomName();

    default ChatComponent getTitle() {
        return getDisplayName();
    }

    default ChatComponent getDisplayName() {
        return getSurfaceBlock();
    }

    /** The name as shown: as typed when custom, else translated. */
    default ChatComponent getSurfaceBlock() {
        return hasCustomName() ? new TextComponent(getName()) : new TranslatableComponent(getName());
    }

    default int getSizeInventory() {
        return getSize();
    }

    default int getSize() {
        return size();
    }

    default int size() {
        return getSizeInventory();
    }

    default ItemStack getStackInSlot(int index) {
        return getStack(index);
    }

    default ItemStack getStack(int index) {
        return getSlot(index);
    }

    default ItemStack getSlot(int index) {
        return getItem(index);
    }

    default ItemStack getItem(int index) {
        return getCell(index);
    }

    default ItemStack getCell(int index) {
        return getStackInSlot(index);
    }

    /** Takes up to count items out of a slot and returns them as a stack of their own. */
    default ItemStack decrStackSize(int index, int count) {
        return splitStack(index, count);
    }

    default ItemStack splitStack(int index, int count) {
        return removeItemCount(index, count);
    }

    default ItemStack removeItemCount(int index, int count) {
        return splitSlot(index, count);
    }

    default ItemStack splitSlot(int index, int count) {
        return removeItem(index, count);
    }

    default ItemStack removeItem(int index, int count) {
        return decrStackSize(index, count);
    }

    /** Empties a slot and returns what was in it. */
    default ItemStack removeStackFromSlot(int index) {
        return removeStack(index);
    }

    default ItemStack removeStack(int index) {
        return removeItem(index);
    }

    default ItemStack removeItem(int index) {
        return removeSlot(index);
    }

    default ItemStack removeSlot(int index) {
        return removeItemNoUpdate(index);
    }

    default ItemStack removeItemNoUpdate(int index) {
        return takeStack(index);
    }

    default ItemStack takeStack(int index) {
        return removeStackFromSlot(index);
    }

    default void setInventorySlotContents(int index, ItemStack stack) {
        setStack(index, stack);
    }

    default void setStack(int index, ItemStack stack) {
        setItem(index, stack);
    }

    default void setItem(int index, ItemStack stack) {
        setSlot(index, stack);
    }

    default void setSlot(int index, ItemStack stack) {
        setInventorySlotContents(index, stack);
    }

    /** The most items one slot holds. */
    default int getInventoryStackLimit() {
        return getMaxStackSize();
    }

    default int getMaxStackSize() {
        return 64;
    }

    default void markDirty() {
        refresh();
    }

    default void refresh() {
    }

    /** Whether the player may still use this inventory (is close enough to it). */
    default boolean isUseableByPlayer(Player player) {
        return stillValid(player);
    }

    default boolean stillValid(Player player) {
        return canInteract(player);
    }

    default boolean canInteract(Player player) {
        return canHold(player);
    }

    default boolean canHold(Player player) {
        return isUsableByPlayer(player);
    }

    default boolean isUsableByPlayer(Player player) {
        return true;
    }

    default void openInventory(Player player) {
        onOpen(player);
    }

    default void onOpen(Player player) {
        onPickup(player);
    }

    default void onPickup(Player player) {
        open(player);
    }

    default void open(Player player) {
    }

    default void closeInventory(Player player) {
        onClose(player);
    }

    default void onClose(Player player) {
        onSlotChanged(player);
    }

    default void onSlotChanged(Player player) {
        close(player);
    }

    default void close(Player player) {
    }

    /** Whether the stack may go into the slot. */
    default boolean isItemValidForSlot(int index, ItemStack stack) {
        return canPlaceItem(index, stack);
    }

    default boolean canPlaceItem(int index, ItemStack stack) {
        return canInsertSlot(index, stack);
    }

    default boolean canInsertSlot(int index, ItemStack stack) {
        return isValid(index, stack);
    }

    default boolean isValid(int index, ItemStack stack) {
        return true;
    }

    /** Numbered values a container screen shows (burn time, levels ...). */
    default int getField(int id) {
        return getBonus(id);
    }

    default int getBonus(int id) {
        return 0;
    }

    default void setField(int id, int value) {
        onLevelChanged(id, value);
    }

    default void onLevelChanged(int id, int value) {
    }

    default int getFieldCount() {
        return getBonusCount();
    }

    default int getBonusCount() {
        return 0;
    }

    default void clear() {
        clearContent();
    }

    default void clearContent() {
        clearSlots();
    }

    default void clearSlots() {
        for (int i = 0; i < getSizeInventory(); ++i) {
            setInventorySlotContents(i, null);
        }
    }
}
