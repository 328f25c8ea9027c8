package unnamed;

import java.io.OutputStream;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.StreamHandler;

/** Writes the shader log's records to its file, flushing each one so the file is whole at any moment. */
public class ShadersModFileHandler extends StreamHandler {
    /** The logger argument is the log this handler writes for; the stream and formatter do the work. */
    public ShadersModFileHandler(Logger logger, OutputStream out, Formatter formatter) {
        super(out, formatter);
    }

    @Override
    public synchronized void publish(LogRecord record) {
        super.publish(record);
        this.flush();
    }
}
