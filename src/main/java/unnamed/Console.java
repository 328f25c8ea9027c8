package unnamed;

import org.apache.logging.log4j.LogManager;

/**
 * The add-on layer's log, written under the client's name.
 */
public class Console {
    private static final org.apache.logging.log4j.Logger LOGGER = LogManager.getLogger(Launcher.getAppName());

    public static void log(String message) {
        LOGGER.info(message);
    }
}
