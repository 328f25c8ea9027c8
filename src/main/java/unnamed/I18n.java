/*
 * Static front for translation: translate, translateFormat, format, canTranslate and
 * currentTimeMillis all go to the shared Translator.getInstance(), while escape uses its own
 * separate Translator created when this class loads.
 */
package unnamed;

public class I18n {
    private static Translator translator = Translator.getInstance();
    private static Translator fallback = new Translator();

    public static String translate(String s) {
        return translator.translate(s);
    }

    public static String translateFormat(String s, Object... objects) {
        return translator.translateFormat(s, objects);
    }

    public static String escape(String s) {
        return fallback.translate(s);
    }

    public static boolean canTranslate(String s) {
        return translator.canTranslate(s);
    }

    public static long currentTimeMillis() {
        return translator.currentTimeMillis();
    }

    public static String format(String s, Object... objects) {
        return translateFormat(s, objects);
    }
}
