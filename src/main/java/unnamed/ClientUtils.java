package unnamed;

/**
 * Messages of the add-on layer to the player: the chat shows them with the chat prefix, and the
 * client's log keeps them.
 */
public class ClientUtils {
    public static final String PREFIX = "[" + Launcher.getAppName() + "] ";

    public static void sendMessage(String message) {
        Console.log(PREFIX + message);
        if (GameClient.getInstance() != null) {
            GameClient.getInstance().ingameGUI.getChatGUI().printChat(new TextComponent(PREFIX + message));
        }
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
