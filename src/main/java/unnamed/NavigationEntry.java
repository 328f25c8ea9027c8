package unnamed;

/**
 * One slot of a {@link Navigation}. Picking a selectable slot a second time runs onSelect.
 */
public interface NavigationEntry {
    boolean isSelectable();

    void onSelect(Navigation navigation);
}
