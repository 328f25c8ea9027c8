/*
 * Joins two WatcherHolder parts into one container whose slots run through the left part first,
 * then the right. Slot reads and writes are routed by comparing the index with the left part's
 * size and subtracting that size for the right part. Refresh, open, close and clear calls go to
 * both parts in turn, while the stack limit, watcher and screen id come from the left part alone.
 * The constructor makes both parts hold one watcher node, which keeps left-only reads of the
 * watcher valid.
 */
package unnamed;

public class CompositeContainer
        implements WatcherHolder {
        /**
         * Returned by getName only when neither part has a custom name.
         */
        private String label;
    private WatcherHolder left;
    private WatcherHolder right;

    public CompositeContainer(
            String label,
            WatcherHolder left,
            WatcherHolder right
    ) {
        this.label = label;
        // A null part is replaced by the other, so both fields may hold the same container; if
        // both are null, the constructor throws a NullPointerException at the hasWatcher check.
        if (left == null) left = right;
        if (right == null) right = left;
        this.left = left;
        this.right = right;
        // Both parts share the node of whichever part already has content.
        if (left.hasWatcher())
            right.setWatcher(left.getWatcher());
        else if (right.hasWatcher())
            left.setWatcher(right.getWatcher());
    }

    @Override
    public int size() {
        // When one part was passed as null, both fields hold the same container, so a 27-slot part
        // reports 54 here.
        return left.size() + right.size();
    }

    public boolean hasChild(
        Inventory child
    ) {
        // Compares by reference, so an equal but distinct inventory is not a match.
        return left == child || right == child;
    }

    @Override
    public String getName() {
        // A custom name on the left part takes precedence over one on the right.
        return left.hasCustomName() ? left.getName() : (right.hasCustomName() ? right.getName() : label);
    }

    @Override
    public boolean hasCustomName() {
        return left.hasCustomName() || right.hasCustomName();
    }

    @Override
    public ChatComponent getSurfaceBlock() {
        // With no text, getName returns the label, so TranslatableComponent receives the label.
        return hasCustomName()
            ? new TextComponent(getName())
            : new TranslatableComponent(getName());
    }

    // Indices past the left part's size belong to the right part.
    @Override
    public ItemStack getStackInSlot(int index) {
        // With a 27-slot left part, index 30 maps to right slot 3 and index 26 stays in left slot
        // 26.
        return index >= left.size()
            ? right.getStackInSlot(index - left.size())
            : left.getStackInSlot(index);
    }

    @Override
    public ItemStack decrStackSize(int start, int end) {
        // Only start is shifted by the left size; end is passed to the part unchanged.
        return start >= left.size()
            ? right.decrStackSize(start - left.size(), end)
            : left.decrStackSize(start, end);
    }

    @Override
    public ItemStack removeStackFromSlot(int index) {
        return index >= left.size()
            ? right.removeStackFromSlot(index - left.size())
            : left.removeStackFromSlot(index);
    }

    @Override
    public void setInventorySlotContents(int index, ItemStack value) {
        if (index >= left.size())
            right.setInventorySlotContents(index - left.size(), value);
        else left.setInventorySlotContents(index, value);
    }

    @Override
    public int getMaxStackSize() { return left.getInventoryStackLimit(); }

    @Override
    public void refresh() {
        left.markDirty();
        right.markDirty();
    }

    @Override
    public boolean isUsableByPlayer(
            Player item
    ) {
        // Both parts must accept the player.
        return left.isUseableByPlayer(item) && right.isUseableByPlayer(item);
    }

    @Override
    public void open(
        Player item
    ) {
        left.openInventory(item);
        right.openInventory(item);
    }

    @Override
    public void close(Player visitor) {
        left.closeInventory(visitor);
        right.closeInventory(visitor);
    }

    /**
     * Every slot accepts any stack, and the comparator and bonus hooks below return fixed values
     * or do nothing.
     */
    @Override
    public boolean isValid(
        int index, ItemStack target
    ) { return true; }

    @Override
    public int getComparatorLevel(int index) { return 0; }

    @Override
    public void onLevelChanged(int from, int to) {}

    @Override
    public int getBonusCount() { return 0; }

    @Override
    public boolean hasWatcher() {
        // getWatcher reads only the left part, which holds because the constructor and setWatcher
        // keep both parts on the same node.
        return left.hasWatcher() || right.hasWatcher();
    }

    @Override
    public void setWatcher(
            Lock node) {
        left.setWatcher(node);
        right.setWatcher(node);
    }

    @Override
    public Lock getWatcher() {
        return left.getWatcher();
    }

    @Override
    public String getScreenId() {
        // Screen id comes from the left part alone.
        return left.getScreenId();
    }

    @Override
    public Container createMenu(
            PlayerInventory first,
            Player second
    ) { return new ChestMenu(first, this, second); }

    @Override
    public void clear() {
        left.clear();
        right.clear();
    }
}
