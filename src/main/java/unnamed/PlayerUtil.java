package unnamed;

/**
 * Turns the owner names that older saves kept into the text of the owner's id.
 */
public class PlayerUtil {
    /** The id, as text, of the player with the name; empty for an empty name. */
    public static String convertUsername(String name) {
        return name == null || name.isEmpty() ? "" : Player.getOfflineUUID(name).toString();
    }

    public static String convertToUuid(String name) {
        return convertUsername(name);
    }
}
