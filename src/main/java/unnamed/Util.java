package unnamed;

/** Small helpers shared by unrelated classes. */
public class Util {
    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /** The translation of the key, or the key itself when the table has none. */
    public static String translate(String key) {
        return Translator.translate(key);
    }

    /** The text with every '%' doubled, so formatting it gives the text back unchanged. */
    public static String escape(String text) {
        return text.replace("%", "%%");
    }
}
