/*
 * Filters a string down to the characters isAllowed accepts, keeping their order.
 */
package unnamed;

public class FileNameSanitizer {
    public static final char INVALID_CHARS[] = { '/', '\n', '\r', '\t', '\0', '\f', '`', '?', '*', '\\', '<', '>', '|', '\"', ':' };

    public static boolean isAllowed(char c) {
        // Rejects control characters below space, DEL and the section sign, so "a\tb" becomes
        // "ab".
        return c != '§' && c >= ' ' && c != '\u007f';
    }

    public static String strip(String str) {
        // Empty input gives an empty string, and null input throws on toCharArray.
        StringBuilder stringBuilder = new StringBuilder();
        for (char c : str.toCharArray()) {
            if (!isAllowed(c))
                continue;
            stringBuilder.append(c);
        }
        return stringBuilder.toString();
    }
}
