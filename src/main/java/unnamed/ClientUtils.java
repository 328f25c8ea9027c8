package unnamed;

/**
 * Messages of the add-on layer to the player. The game has no chat window yet, so they go to the
 * client's log with the chat prefix.
 */
public class ClientUtils {
    public static final String PREFIX = "[" + Launcher.getAppName() + "] ";

    public static void sendMessage(String message) {
        Console.log(PREFIX + message);
    }

    public static void sendUsage(String usage) {
        sendMessage("Usage: " + usage);
    }

    /** Reports a setting a command just changed, e.g. "Nametags Health: true". */
    public static void sendSetting(String module, String name, Setting setting) {
        sendMessage(module + " " + name + ": " + setting.value);
    }

    public static void apply(String module, String name, Setting setting) {
        sendSetting(module, name, setting);
    }

    public static void sendSettingMessage(String module, String name, Setting setting) {
        sendSetting(module, name, setting);
    }

    public static void updateSetting(String module, String name, Setting setting) {
        sendSetting(module, name, setting);
    }

    public static void showUsage(String usage) {
        sendUsage(usage);
    }
}
