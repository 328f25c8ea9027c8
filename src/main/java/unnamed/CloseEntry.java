package unnamed;

/**
 * The slot that closes a {@link Navigation}: selecting it tells the navigation's listener.
 */
public class CloseEntry implements NavigationEntry {
    private final ChatComponent label;

    public CloseEntry(ChatComponent label) {
        this.label = label;
    }

    public ChatComponent getLabel() {
        return this.label;
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public void onSelect(Navigation navigation) {
        navigation.notifyParent();
    }
}
