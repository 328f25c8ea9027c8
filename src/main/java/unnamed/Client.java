package unnamed;

/**
 * Static access to the add-on layer's parts that {@link Launcher} builds.
 */
public class Client {
    /** Chat lines starting with this run as commands. */
    public static String commandPrefix = ".";

    public static ModuleRegistry getModuleManager() {
        return Launcher.getModuleRegistry();
    }

    public static ConfigRegistry getConfig() {
        return Launcher.getConfigRegistry();
    }
}
