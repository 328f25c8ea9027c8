package unnamed;

/**
 * An inventory that can be locked (see {@link Lock}) and opened as a screen.
 */
public interface WatcherHolder extends Inventory, Interactable {
    /** Whether a lock that is not empty is set. */
    boolean hasWatcher();

    Lock getWatcher();

    void setWatcher(Lock watcher);

    @Override
    default int getBonus(int id) {
        return this.getComparatorLevel(id);
    }

    /** The last spelling of getField for lockable containers. */
    default int getComparatorLevel(int id) {
        return 0;
    }
}
