package unnamed;

/**
 * The string helper under the name some files use; its members are TextUtil's, and the
 * formatting-code stripper the chat colours offer.
 */
public class StringUtils extends TextUtil {
    /** The text without its formatting codes; null stays null. */
    public static String stripFormatting(String text) {
        return text == null ? null : ChatColor.stripFormatting(text);
    }
}
