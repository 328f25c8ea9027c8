package unnamed;

/** Told when a toggle button with the given id changes to the given value. */
public interface ToggleListener {
    void onToggle(int id, boolean value);
}
