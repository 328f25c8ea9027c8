package unnamed;

import java.util.ArrayList;

/**
 * One setting of a module (or, with a null module, of the client's own GUI). There is one object
 * per setting: commands, GUIs and config files all read and write its {@code value}.
 */
public class Setting<T> {
    private final Module module;
    private final String name;
    public T value;
    public boolean visible;
    private final ArrayList<SettingOption> children = new ArrayList<>();

    public Setting(Module module, String name, T value) {
        this(module, name, value, true);
    }

    public Setting(Module module, String name, T value, boolean visible) {
        this.module = module;
        this.name = name;
        this.value = value;
        this.visible = visible;
        if (module != null) {
            module.getSettings().add(this);
        }
        SettingManager.commands.add(this);
    }

    public Module getModule() {
        return this.module;
    }

    public String getName() {
        return this.name;
    }

    public String getLabel() {
        return this.name;
    }

    public ArrayList<SettingOption> getChildren() {
        return this.children;
    }
}
