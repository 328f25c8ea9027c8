package unnamed;

import java.util.ArrayList;

/**
 * Associates a {@link Setting} with its {@link #parent} label and owning
 * {@link #menu} group.
 */
public class SettingEntry {

    private final Setting option;
    private SettingLabel parent;
    private SettingGroup menu;

    public SettingEntry(Setting option, SettingLabel parent, SettingGroup menu) {
        this.option = option;
        this.parent = parent;
        this.menu = menu;
    }

    public Setting getOption() {
        return option;
    }

    public SettingLabel getParent() {
        return parent;
    }

    /**
     * Returns the children of the wrapped option, not the parent's other entries.
     */
    public ArrayList<SettingOption> getSiblings() {
        return option.getChildren();
    }
}
