package unnamed;

import java.util.ArrayList;

/**
 * Brings the setting list the config files write in line with the modules: the settings of the
 * registered modules in registry order, then the settings that belong to no module.
 */
public class ConfigSync {
    public static void sync() {
        ArrayList<Setting> settings = new ArrayList<>();
        for (Module module : ModuleRegistry.modules) {
            settings.addAll(module.getSettings());
        }
        for (Setting setting : SettingManager.commands) {
            if (setting.getModule() == null) {
                settings.add(setting);
            }
        }
        SettingManager.commands.clear();
        SettingManager.commands.addAll(settings);
    }
}
