package unnamed;

import java.util.ArrayList;

/**
 * The modules of the add-on layer. It is the {@link CommandRegistry} list under the names its
 * other callers use: {@code modules}, {@code entries} and {@code commands} are one list.
 */
public class ModuleRegistry extends CommandRegistry {
    public static ArrayList<Module> modules = CommandRegistry.commands;
    public static ArrayList<Module> entries = CommandRegistry.commands;

    /** Gives the module called name the display name value; an unknown name changes nothing. */
    public static void addNamed(String name, String value) {
        Module module = findByName(name);
        if (module != null) {
            module.setDisplayName(value);
        }
    }

    /** The registered module of exactly this class, or null. */
    public Module getModule(Class<? extends Module> clazz) {
        for (Module module : modules) {
            if (module.getClass() == clazz) {
                return module;
            }
        }
        return null;
    }

    public Module findByClass(Class<? extends Module> clazz) {
        return this.getModule(clazz);
    }

    /** Whether the module called name is registered and switched on. */
    public boolean isEnabled(String name) {
        Module module = findByName(name);
        return module != null && module.isEnabled();
    }
}
