package unnamed;

import java.util.List;

/**
 * A view a {@link Navigation} has left: what it showed, its nine slots and the selected slot.
 */
public class NavigationSnapshot {
    private final NavigationHolder holder;
    private final List slots;
    private final int selectedIndex;

    public NavigationSnapshot(NavigationHolder holder, List slots, int selectedIndex) {
        this.holder = holder;
        this.slots = slots;
        this.selectedIndex = selectedIndex;
    }

    public NavigationHolder getHolder() {
        return this.holder;
    }

    public List getSlots() {
        return this.slots;
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }
}
