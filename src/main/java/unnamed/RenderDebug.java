package unnamed;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Switch and log of the render checks that compare the GL state caches with GL itself; on when the
 * JVM runs with -DrenderDebug=true.
 */
public class RenderDebug {
    private static final Logger LOGGER = LogManager.getLogger();
    private static final boolean ENABLED = Boolean.getBoolean("renderDebug");

    public static boolean isEnabled() {
        return ENABLED;
    }

    public static void log(String message) {
        LOGGER.warn(message);
    }
}
