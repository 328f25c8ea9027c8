package unnamed;

import java.io.OutputStream;
import java.io.PrintStream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * A console stream whose lines go to the log instead, each marked with the stream's name and the
 * class and line that printed it.
 */
public class LoggingPrintStream extends PrintStream {
    private static final Logger LOGGER = LogManager.getLogger();
    private final String name;

    public LoggingPrintStream(String name, OutputStream out) {
        super(out);
        this.name = name;
    }

    @Override
    public void println(String text) {
        this.logString(text);
    }

    @Override
    public void println(Object value) {
        this.logString(String.valueOf(value));
    }

    private void logString(String text) {
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        // 0 is getStackTrace, 1 this method, 2 println, 3 the caller.
        StackTraceElement caller = trace[Math.min(3, trace.length - 1)];
        LOGGER.info("[{}]: [{}:{}]: {}", this.name, caller.getClassName(), caller.getLineNumber(), text);
    }
}
