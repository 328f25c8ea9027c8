package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The resource-pack screen's two lists: the packs available and the packs selected, the first
 * selected pack on top. Entries move between and within them (ResourcePackListEntry), and each
 * move marks the selection changed.
 */
public class PackSelectionScreen extends ParentScreen {
    private final List<ResourcePackListEntry> availableEntries = new ArrayList<ResourcePackListEntry>();
    private final List<ResourcePackListEntry> selectedEntries = new ArrayList<ResourcePackListEntry>();
    /** Whether the selection changed since the screen opened. */
    private boolean changed;

    public boolean isSelected(ResourcePackListEntry entry) {
        return this.selectedEntries.contains(entry);
    }

    /** The list the entry is in. */
    public List<ResourcePackListEntry> getList(ResourcePackListEntry entry) {
        return this.isSelected(entry) ? this.selectedEntries : this.availableEntries;
    }

    public List<ResourcePackListEntry> getAvailableList() {
        return this.availableEntries;
    }

    public List<ResourcePackListEntry> getSelectedList() {
        return this.selectedEntries;
    }

    /** Marks the selection changed. */
    public void update() {
        this.changed = true;
    }
}
