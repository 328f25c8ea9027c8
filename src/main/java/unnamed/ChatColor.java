package unnamed;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * The chat colour and format codes. Each is written into text as the section sign followed by
 * its code character; the sixteen colours have the indexes 0 to 15, the formats and RESET have -1.
 */
public enum ChatColor {
    BLACK('0', 0),
    DARK_BLUE('1', 1),
    DARK_GREEN('2', 2),
    DARK_AQUA('3', 3),
    DARK_RED('4', 4),
    DARK_PURPLE('5', 5),
    GOLD('6', 6),
    GRAY('7', 7),
    DARK_GRAY('8', 8),
    BLUE('9', 9),
    GREEN('a', 10),
    AQUA('b', 11),
    RED('c', 12),
    LIGHT_PURPLE('d', 13),
    YELLOW('e', 14),
    WHITE('f', 15),
    OBFUSCATED('k', true),
    BOLD('l', true),
    STRIKETHROUGH('m', true),
    UNDERLINE('n', true),
    ITALIC('o', true),
    RESET('r', -1);

    /** The character that starts every code. */
    public static final char SECTION_SIGN = '\u00a7';
    private static final Pattern FORMATTING_CODE_PATTERN = Pattern.compile("(?i)" + SECTION_SIGN + "[0-9A-FK-OR]");
    private static final Map<String, ChatColor> BY_NAME = new HashMap<>();

    private final char formattingCode;
    private final boolean fancyStyling;
    private final int colorIndex;
    private final String controlString;

    static {
        for (ChatColor color : values()) {
            BY_NAME.put(color.getName(), color);
        }
    }

    ChatColor(char formattingCode, int colorIndex) {
        this(formattingCode, false, colorIndex);
    }

    ChatColor(char formattingCode, boolean fancyStyling) {
        this(formattingCode, fancyStyling, -1);
    }

    ChatColor(char formattingCode, boolean fancyStyling, int colorIndex) {
        this.formattingCode = formattingCode;
        this.fancyStyling = fancyStyling;
        this.colorIndex = colorIndex;
        this.controlString = "" + SECTION_SIGN + formattingCode;
    }

    public char getFormattingCode() {
        return this.formattingCode;
    }

    public int getColorIndex() {
        return this.colorIndex;
    }

    /** True for the formats (bold, italic ...), false for colours and RESET. */
    public boolean isFancyStyling() {
        return this.fancyStyling;
    }

    /** True for the sixteen colours. */
    public boolean isColor() {
        return !this.fancyStyling && this != RESET;
    }

    /** The lower-case name, as team colours and display slots write it. */
    public String getName() {
        return this.name().toLowerCase(Locale.ROOT);
    }

    @Override
    public String toString() {
        return this.controlString;
    }

    /** The text with every code (section sign and code character) removed; null stays null. */
    public static String getTextWithoutFormattingCodes(String text) {
        return text == null ? null : FORMATTING_CODE_PATTERN.matcher(text).replaceAll("");
    }

    public static String stripFormatting(String text) {
        return getTextWithoutFormattingCodes(text);
    }

    /** The code of the given lower-case name, or null. */
    public static ChatColor getValueByName(String name) {
        return name == null ? null : BY_NAME.get(name.toLowerCase(Locale.ROOT));
    }

    /** The colour (or RESET for -1) of the given index, or null. */
    public static ChatColor fromColorIndex(int index) {
        if (index < 0) {
            return RESET;
        }
        for (ChatColor color : values()) {
            if (color.colorIndex == index) {
                return color;
            }
        }
        return null;
    }

    /** The colour index, as the team packet sends it: 0 to 15, -1 for formats and RESET. */
    public int getId() {
        return this.colorIndex;
    }

    public static String stripControlCodes(String text) {
        return getTextWithoutFormattingCodes(text);
    }
}
