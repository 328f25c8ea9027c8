package unnamed;

import java.util.logging.Formatter;
import java.util.logging.LogRecord;

/** Writes a shader-log record as one line: "[logger] LEVEL: message". */
public class ShadersModFormatter extends Formatter {
    @Override
    public String format(LogRecord record) {
        return "[" + record.getLoggerName() + "] " + record.getLevel().getName() + ": " + this.formatMessage(record) + System.lineSeparator();
    }
}
