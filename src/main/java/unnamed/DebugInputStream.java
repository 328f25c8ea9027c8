package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * A resource stream opened while debug logging is on: if it is dropped without being closed, it
 * logs where it was opened.
 */
public class DebugInputStream extends FilterInputStream {
    private static final Logger LOGGER = LogManager.getLogger();
    private final String message;
    private boolean closed;

    public DebugInputStream(InputStream stream, ResourceLocation location, String packName) {
        super(stream);
        StringWriter trace = new StringWriter();
        new Exception().printStackTrace(new PrintWriter(trace));
        this.message = "Leaked resource: '" + location + "' loaded from pack: '" + packName + "'\n" + trace;
    }

    @Override
    public void close() throws IOException {
        super.close();
        this.closed = true;
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void finalize() throws Throwable {
        if (!this.closed) {
            LOGGER.warn(this.message);
        }
        super.finalize();
    }
}
