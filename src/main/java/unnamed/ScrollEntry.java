package unnamed;

/**
 * The slot that pages a {@link Navigation}: selecting it moves the page by the direction (-1 back,
 * 1 on). A disabled one stands where there is no further page and does nothing.
 */
public class ScrollEntry implements NavigationEntry {
    private final int direction;
    private final boolean enabled;

    public ScrollEntry(int direction, boolean enabled) {
        this.direction = direction;
        this.enabled = enabled;
    }

    @Override
    public boolean isSelectable() {
        return this.enabled;
    }

    @Override
    public void onSelect(Navigation navigation) {
        navigation.depth += this.direction;
    }
}
