package unnamed;

/**
 * A slot with nothing in it; it cannot be selected.
 */
public class EmptyEntry implements NavigationEntry {
    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public void onSelect(Navigation navigation) {
    }
}
