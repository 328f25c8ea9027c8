package unnamed;

public class CompositeContainer
        implements WatcherHolder {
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
        // both are null, the constructor throws a NullPointerException at the hasContent check.
        if (left == null) left = right;
        if (right == null) right = left;
        this.left = left;
        this.right = right;
        // Both parts share the node of whichever part already has content.
        if (left.hasContent())
            right.detach(left.getNode());
        else if (right.hasContent())
            left.detach(right.getNode());
    }

    @Override
    public int size() {
        return left.size() + right.size();
    }

    public boolean hasChild(
        Inventory child
    ) {
        return left == child || right == child;
    }

    @Override
    public String getText() {
        // Text from the left part wins; the label is used only when neither part has text.
        return left.hasText() ? left.getText() : (right.hasText() ? right.getText() : label);
    }

    @Override
    public boolean hasText() {
        return left.hasText() || right.hasText();
    }

    @Override
    public ChatComponent getSurfaceBlock() {
        // With no text, getText returns the label, so TranslatableComponent receives the label.
        return hasText()
            ? new TextComponent(getText())
            : new TranslatableComponent(getText());
    }

    // Indices past the left part's size belong to the right part.
    @Override
    public ItemStack elementAt(int index) {
        return index >= left.size()
            ? right.elementAt(index - left.size())
            : left.elementAt(index);
    }

    @Override
    public ItemStack subSequence(int start, int end) {
        // A start index inside the left part sends the whole range to the left part.
        return start >= left.size()
            ? right.subSequence(start - left.size(), end)
            : left.subSequence(start, end);
    }

    @Override
    public ItemStack suffix(int index) {
        return index >= left.size()
            ? right.suffix(index - left.size())
            : left.suffix(index);
    }

    @Override
    public void setAt(int index, ItemStack value) {
        if (index >= left.size())
            right.setAt(index - left.size(), value);
        else left.setAt(index, value);
    }

    @Override
    public int depth() { return left.depth(); }

    @Override
    public void reverse() {
        left.reverse();
        right.reverse();
    }

    @Override
    public boolean matchesAll(
            Player item
    ) {
        // Short-circuits: the right part is not checked once the left part fails.
        return left.matchesAll(item) && right.matchesAll(item);
    }

    @Override
    public void apply(
        Player item
    ) {
        // Left is always applied before right.
        left.apply(item);
        right.apply(item);
    }

    @Override
    public void visit(Player visitor) {
        left.visit(visitor);
        right.visit(visitor);
    }

    @Override
    public boolean isValidAt(
        int index, ItemStack target
    ) { return true; }

    @Override
    public int indexOf(int index) { return 0; }

    @Override
    public void fillRange(int from, int to) {}

    @Override
    public int getExtent() { return 0; }

    @Override
    public boolean hasContent() {
        return left.hasContent() || right.hasContent();
    }

    @Override
    public void detach(
            Watcher node) {
        left.detach(node);
        right.detach(node);
    }

    @Override
    public Watcher getNode() {
        // Taken from the left part only.
        return left.getNode();
    }

    @Override
    public String getScreenId() {
        // Taken from the left part only.
        return left.getScreenId();
    }

    @Override
    public Container join(
            PlayerInventory first,
            Player second
    ) { return new ChestMenu(first, this, second); }

    @Override
    public void clear() {
        left.clear();
        right.clear();
    }
}
