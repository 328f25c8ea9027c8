package unnamed;

import java.util.ArrayList;

/**
 * Every setting built so far, in the order they were built; the config files save and load them
 * by module and name.
 */
public class SettingManager {
    public static ArrayList<Setting> commands = new ArrayList<>();

    private static final SettingManager INSTANCE = new SettingManager();

    public static SettingManager getInstance() {
        return INSTANCE;
    }

    /** The module's settings, in the order they were built. */
    public ArrayList<Setting> getSettings(Module module) {
        ArrayList<Setting> settings = new ArrayList<>();
        for (Setting setting : commands) {
            if (setting.getModule() == module) {
                settings.add(setting);
            }
        }
        return settings;
    }

    public ArrayList<Setting> getChildren(Module module) {
        return this.getSettings(module);
    }
}
