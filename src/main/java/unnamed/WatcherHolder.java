package unnamed;

/**
 * An inventory that can be locked (see {@link Watcher}) and opened as a screen.
 * CompositeContainer names its operations in its own way (getText for the name, elementAt for
 * getStackInSlot, hasContent for hasWatcher ...); each of those spellings joins the ring or chain
 * of the operation it stands for, so an implementation overrides either one.
 */
public interface WatcherHolder extends Inventory, Interactable {
    /** Whether a lock that is not empty is set. */
    default boolean hasWatcher() {
        return this.hasContent();
    }

    default Watcher getWatcher() {
        return this.getNode();
    }

    default void setWatcher(Watcher watcher) {
        this.detach(watcher);
    }

    @Override
    default int getBonus(int id) {
        return this.getComparatorLevel(id);
    }

    /** A spelling of getField for lockable containers; it goes on to indexOf. */
    default int getComparatorLevel(int id) {
        return this.indexOf(id);
    }

    /** The last spelling of getField for lockable containers. */
    default int indexOf(int id) {
        return 0;
    }

    default boolean hasContent() {
        return this.hasWatcher();
    }

    default Watcher getNode() {
        return this.getWatcher();
    }

    default void detach(Watcher watcher) {
        this.setWatcher(watcher);
    }

    @Override
    default String getName() {
        return this.getText();
    }

    /** The name of the inventory. */
    default String getText() {
        return this.getName();
    }

    @Override
    default boolean hasCustomName() {
        return this.hasText();
    }

    default boolean hasText() {
        return this.hasCustomName();
    }

    @Override
    default ItemStack getCell(int index) {
        return this.elementAt(index);
    }

    default ItemStack elementAt(int index) {
        return this.getStackInSlot(index);
    }

    @Override
    default ItemStack splitSlot(int index, int count) {
        return this.subSequence(index, count);
    }

    default ItemStack subSequence(int index, int count) {
        return this.removeItem(index, count);
    }

    @Override
    default ItemStack takeStack(int index) {
        return this.suffix(index);
    }

    default ItemStack suffix(int index) {
        return this.removeStackFromSlot(index);
    }

    @Override
    default void setSlot(int index, ItemStack stack) {
        this.setAt(index, stack);
    }

    default void setAt(int index, ItemStack stack) {
        this.setInventorySlotContents(index, stack);
    }

    @Override
    default int getInventoryStackLimit() {
        return this.depth();
    }

    /** The stack limit; it goes on to getMaxStackSize. */
    default int depth() {
        return this.getMaxStackSize();
    }

    @Override
    default void refresh() {
        this.reverse();
    }

    /** The last spelling of markDirty. */
    default void reverse() {
    }

    @Override
    default boolean canHold(Player player) {
        return this.matchesAll(player);
    }

    default boolean matchesAll(Player player) {
        return this.isUsableByPlayer(player);
    }

    @Override
    default void open(Player player) {
        this.apply(player);
    }

    /** The last spelling of openInventory. */
    default void apply(Player player) {
    }

    @Override
    default void close(Player player) {
        this.visit(player);
    }

    /** The last spelling of closeInventory. */
    default void visit(Player player) {
    }

    @Override
    default boolean isValid(int index, ItemStack stack) {
        return this.isValidAt(index, stack);
    }

    /** The last spelling of isItemValidForSlot. */
    default boolean isValidAt(int index, ItemStack stack) {
        return true;
    }

    @Override
    default void onLevelChanged(int id, int value) {
        this.fillRange(id, value);
    }

    /** The last spelling of setField. */
    default void fillRange(int id, int value) {
    }

    @Override
    default int getBonusCount() {
        return this.getExtent();
    }

    /** The last spelling of getFieldCount. */
    default int getExtent() {
        return 0;
    }

    @Override
    default Container createMenu(PlayerInventory playerInventory, Player player) {
        return this.join(playerInventory, player);
    }

    default Container join(PlayerInventory playerInventory, Player player) {
        return this.createScreenHandler(playerInventory, player);
    }
}
