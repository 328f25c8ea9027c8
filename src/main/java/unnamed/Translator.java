package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The translation table: "key=value" lines of the language file, read once from the class path.
 * A key without an entry translates to itself.
 */
public class Translator {
    private static final Logger LOGGER = LogManager.getLogger();
    private static final String LANGUAGE_FILE = "/assets/minecraft/lang/en_us.lang";
    private static final Map<String, String> TABLE = load();

    private static Map<String, String> load() {
        Map<String, String> table = new HashMap<>();
        try (InputStream in = Translator.class.getResourceAsStream(LANGUAGE_FILE)) {
            if (in != null) {
                read(in, table);
            }
        } catch (IOException e) {
            LOGGER.warn("Could not read the language file " + LANGUAGE_FILE, e);
        }
        return table;
    }

    private static void read(InputStream in, Map<String, String> table) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        String line;
        while ((line = reader.readLine()) != null) {
            int equals = line.indexOf('=');
            if (!line.startsWith("#") && equals > 0) {
                table.put(line.substring(0, equals), line.substring(equals + 1));
            }
        }
    }

    /**
     * Reads the table again from the language file of every resource pack that has one, a pack
     * above overriding the lines of the packs below; the table stays as it was when none can be read.
     */
    public static void loadLanguage(ResourceManager manager) {
        Map<String, String> table = new HashMap<>();
        try {
            for (Object resource : manager.getResources(new ResourceLocation("lang/en_us.lang"))) {
                try (InputStream in = ((ResourceFile) resource).getInputStream()) {
                    read(in, table);
                }
            }
        } catch (Exception e) {
            LOGGER.warn("Could not read the language files", e);
            return;
        }
        TABLE.clear();
        TABLE.putAll(table);
    }

    public static String translate(String key) {
        String value = TABLE.get(key);
        return value == null ? key : value;
    }

    /** Translates the key and fills the arguments into it; a broken pattern is returned unfilled. */
    public static String format(String key, Object... args) {
        String pattern = translate(key);
        try {
            return String.format(pattern, args);
        } catch (IllegalFormatException e) {
            return pattern;
        }
    }

    private static final Translator INSTANCE = new Translator();

    /** The shared translator; any instance reads the same table. */
    public static Translator getInstance() {
        return INSTANCE;
    }

    public static String getString(String key) {
        return translate(key);
    }

    public String translateFormat(String key, Object... args) {
        return format(key, args);
    }

    /** Whether the table holds an entry for the key, that is, whether the key can be translated. */
    public boolean canTranslate(String key) {
        return TABLE.containsKey(key);
    }

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /** Moves the GL origin by the given offset. */
    public void translate(double x, double y, double z) {
        GlStateCache.translateDouble(x, y, z);
    }
}
