package unnamed;

import java.awt.Font;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

public class Launcher {
    private static ModuleRegistry moduleRegistry;
    private static CommandRegistry commandRegistry;
    private static EventRegistry eventRegistry;
    private static ConfigRegistry configRegistry;
    private static GuiRegistry guiRegistry;
    private static KeyBindRegistry keyBindRegistry;
    private static ResourceRegistry resourceRegistry;
    private static FriendRegistry friendRegistry;
    private static ScriptRegistry scriptRegistry;

    /**
     * The registries, session and ui are only created when this is true; otherwise their getters
     * return null.
     */
    public static boolean debugMode = false;
    public static Session session;
    public static CustomFontRenderer ui;
    public static boolean updateAvailable;
    public static boolean authChecked = false;

    public static String separator = "-";

    public static String getAppName() {
        return "Pandora";
    }

    /**
     * Build number compared against each remote line; a line reading 10 means an update exists.
     */
    public static int getVersion() {
        return 9;
    }

    public static ModuleRegistry getModuleRegistry() {
        return moduleRegistry;
    }

    public static ConfigRegistry getConfigRegistry() {
        return configRegistry;
    }

    public static GuiRegistry getGuiRegistry() {
        return guiRegistry;
    }

    public static CommandRegistry getCommandRegistry() {
        return commandRegistry;
    }

    public static EventRegistry getEventRegistry() {
        return eventRegistry;
    }

    public static KeyBindRegistry getKeyBindRegistry() {
        return keyBindRegistry;
    }

    public static ResourceRegistry getResourceRegistry() {
        return resourceRegistry;
    }

    public static FriendRegistry getFriendRegistry() {
        return friendRegistry;
    }

    public static ScriptRegistry getScriptRegistry() {
        return scriptRegistry;
    }

    public static void logStartup() {
        Console.log("Starting Pandora Auth");
        // Each check is a fresh network read, so start fetches the list twice: once here, once for
        // updateAvailable.
        authChecked = isUpdateAvailable();
    }
    public static void start() {
        logStartup();
        Initializer.instance.init();
        if(debugMode) {
            moduleRegistry = new ModuleRegistry();
            commandRegistry = new CommandRegistry();
            configRegistry = new ConfigRegistry();
            guiRegistry = new GuiRegistry();
            resourceRegistry = new ResourceRegistry();
            scriptRegistry = new ScriptRegistry();
            ScriptRegistry.getInstance().load();
            resourceRegistry.init();
            // Session mirrors the stored one, or stays null when none exists.
            if(SessionStore.current != null){
                session = SessionStore.current;
            } else {
                session = null;
            }
            ui = new CustomFontRenderer(new Font("Raleway", Font.BOLD, 29));
        }
        updateAvailable = isUpdateAvailable();
    }
    // Reads version numbers line by line; true as soon as one is newer than this build.
    private static boolean isUpdateAvailable() {
        try {
            URL url = new URL("http://pastebin.com/raw/UJakjQ9E");
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream()))) {
                String s;
                while ((s = reader.readLine()) != null) {
                    if (Integer.parseInt(s) > getVersion()) {
                        return true;
                    }
                }
            }
        } catch (MalformedURLException e) {
            return false;
        } catch (IOException e) {
            return false;
        }
        return false;
    }

    public static SettingManager getSettingsManager() {
        return SettingManager.getInstance();
    }

    /** The config files, which the GUIs save after they change a setting. */
    public static ConfigRegistry getUpdater() {
        return configRegistry;
    }
}
