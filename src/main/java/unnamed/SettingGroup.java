package unnamed;

/**
 * One row of a TabGui category: a module. Opening the row switches the module; its settings are
 * listed beside the category when the row is entered.
 */
public class SettingGroup {
    private final Module node;

    public SettingGroup(Module node) {
        this.node = node;
    }

    public Module getNode() {
        return this.node;
    }

    public Module getSetting() {
        return this.node;
    }
}
