package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A feature of the add-on layer that the player switches on and off. While it is on it is
 * registered on the {@link EventManager}, so its {@link EventTarget} methods receive events; its
 * settings are the {@link Setting} objects built with it as their module.
 */
public class Module {
    protected final GameClient mc = GameClient.getInstance();
    private final String name;
    private String displayName = "";
    private int keyCode;
    private final int color;
    private final Category category;
    private final String description;
    private final String[] aliases;
    public final boolean defaultEntry;
    private boolean enabled;
    private final List<Setting> settings = new ArrayList<>();

    public Module(String name, int keyCode, int color, Category category, String description, String[] aliases, boolean defaultEntry) {
        this.name = name;
        this.keyCode = keyCode;
        this.color = color;
        this.category = category;
        this.description = description;
        this.aliases = aliases;
        this.defaultEntry = defaultEntry;
    }

    protected void onEnable() {
    }

    protected void onDisable() {
    }

    public void toggle() {
        this.setEnabled(!this.enabled);
    }

    /**
     * Switching on calls onEnable and then registers the module on the event bus; switching off
     * removes it from the bus and then calls onDisable. Setting the current state does nothing.
     */
    public void setEnabled(boolean enabled) {
        if (enabled == this.enabled) {
            return;
        }
        this.enabled = enabled;
        if (enabled) {
            this.onEnable();
            EventManager.register(this);
        } else {
            EventManager.unregister(this);
            this.onDisable();
        }
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public String getName() {
        return this.name;
    }

    /** The name the player gave the module, or "" when it has none. */
    public String getDisplayName() {
        return this.displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /** The display name, as the module file stores it. */
    public String getValue() {
        return this.displayName;
    }

    public int getKeyCode() {
        return this.keyCode;
    }

    public void setKeyCode(int keyCode) {
        this.keyCode = keyCode;
    }

    public int getColor() {
        return this.color;
    }

    public Category getCategory() {
        return this.category;
    }

    public String getDescription() {
        return this.description;
    }

    public String[] getAliases() {
        return this.aliases;
    }

    public List<Setting> getSettings() {
        return this.settings;
    }

    /** The name, as the TabGui lists the module. */
    public String getTitle() {
        return this.name;
    }

    /** Whether the module is on, as the TabGui highlights it. */
    public boolean isSelected() {
        return this.enabled;
    }

    /** Switches the module, as the TabGui does when its row is opened. */
    public void open() {
        this.toggle();
    }

    /** The module itself, as the TabGui reaches it through its row. */
    public Module getNode() {
        return this;
    }

    public String[] getKeywords() {
        return this.aliases;
    }

    public Category getParent() {
        return this.category;
    }
}
