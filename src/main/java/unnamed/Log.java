package unnamed;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Writes the warnings and errors of the render add-ons (custom textures, blending, chunk probes) to
 * the log.
 */
public class Log {
    private static final Logger LOGGER = LogManager.getLogger();

    public static void warn(String message) {
        LOGGER.warn(message);
    }

    public static void logError(String message) {
        LOGGER.error(message);
    }
}
