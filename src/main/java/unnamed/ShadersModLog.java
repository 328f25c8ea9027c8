/*
 * Provides one shared static logger and five custom levels, with static helpers that log either a
 * plain message or one built by String.format, at a fixed or given level. Each helper checks
 * isLoggable first, so a formatted variant only builds its string when the record will be passed
 * on.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class ShadersModLog {
    public static final String loggerName = "SMC";
    /**
     * Built once when the class loads; its constructor attaches the console and file handlers and
     * sets the level to ALL.
     */
    public static final Logger logger = new ShadersModLogger("SMC");

    /**
     * The custom values 810 to 850 all lie between the standard INFO (800) and WARNING (900), so
     * even the finest of them ranks above INFO: a threshold of INFO passes all five, while a
     * threshold of WARNING drops all five.
     */
    public static final Level infoLevel = new ShadersModLevel("INF", 850, null);
    public static final Level configLevel = new ShadersModLevel("CFG", 840, null);
    public static final Level fineLevel = new ShadersModLevel("FNE", 830, null);
    public static final Level finerLevel = new ShadersModLevel("FNR", 820, null);
    public static final Level finestLevel = new ShadersModLevel("FNT", 810, null);

    public static void log(Level level, String msg) {
        if (logger.isLoggable(level)) {
            logger.log(level, msg);
        }
    }

    /**
     * SEVERE (1000) and WARNING (900) are standard levels and rank above every custom level
     * defined here.
     */
    public static void logSevere(String msg) {
        if (logger.isLoggable(Level.SEVERE)) {
            logger.log(Level.SEVERE, msg);
        }
    }

    public static void logWarning(String msg) {
        if (logger.isLoggable(Level.WARNING)) {
            logger.log(Level.WARNING, msg);
        }
    }

    public static void logInfo(String msg) {
        if (logger.isLoggable(infoLevel)) {
            logger.log(infoLevel, msg);
        }
    }

    public static void logConfig(String msg) {
        if (logger.isLoggable(configLevel)) {
            logger.log(configLevel, msg);
        }
    }

    public static void logFine(String msg) {
        if (logger.isLoggable(fineLevel)) {
            logger.log(fineLevel, msg);
        }
    }

    public static void logFiner(String msg) {
        if (logger.isLoggable(finerLevel)) {
            logger.log(finerLevel, msg);
        }
    }

    /**
     * finestLevel (810) is the lowest custom level but still outranks INFO, unlike the standard
     * FINEST (300).
     */
    public static void logFinest(String msg) {
        if (logger.isLoggable(finestLevel)) {
            logger.log(finestLevel, msg);
        }
    }

    /**
     * The guard matters most in the formatted helpers: String.format runs only after isLoggable
     * passes, so a disabled level costs no formatting. A format that does not match args throws
     * IllegalFormatException only when the record would have been logged.
     */
    public static void logFormatted(Level level, String format, Object... args) {
        if (logger.isLoggable(level)) {
            logger.log(level, String.format(format, args));
        }
    }

    public static void logSevereFormatted(String format, Object... args) {
        if (logger.isLoggable(Level.SEVERE)) {
            logger.log(Level.SEVERE, String.format(format, args));
        }
    }

    public static void logWarningFormatted(String format, Object... args) {
        if (logger.isLoggable(Level.WARNING)) {
            logger.log(Level.WARNING, String.format(format, args));
        }
    }

    public static void logInfoFormatted(String format, Object... args) {
        if (logger.isLoggable(infoLevel)) {
            logger.log(infoLevel, String.format(format, args));
        }
    }

    public static void logConfigFormatted(String format, Object... args) {
        if (logger.isLoggable(configLevel)) {
            logger.log(configLevel, String.format(format, args));
        }
    }

    public static void logFineFormatted(String format, Object... args) {
        if (logger.isLoggable(fineLevel)) {
            logger.log(fineLevel, String.format(format, args));
        }
    }

    public static void logFinerFormatted(String format, Object... args) {
        if (logger.isLoggable(finerLevel)) {
            logger.log(finerLevel, String.format(format, args));
        }
    }

    public static void logFinestFormatted(String format, Object... args) {
        if (logger.isLoggable(finestLevel)) {
            logger.log(finestLevel, String.format(format, args));
        }
    }
}
