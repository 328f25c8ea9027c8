package unnamed;

/**
 * Translation of the item, attribute and stat names shown to the player, through the
 * translation table.
 */
public class StatCollector {
    public static String translateToLocal(String key) {
        return Translator.translate(key);
    }

    public static String translateToLocalFormatted(String key, Object... args) {
        return Translator.format(key, args);
    }
}
