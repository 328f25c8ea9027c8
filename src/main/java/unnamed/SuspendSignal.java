package unnamed;

/**
 * Thrown to leave the handling of a packet on a network thread once the packet has been handed to
 * the main thread; it carries no stack trace, as it marks no error.
 */
public final class SuspendSignal extends RuntimeException {

    public static final SuspendSignal INSTANCE = new SuspendSignal();

    private SuspendSignal() {
        setStackTrace(new StackTraceElement[0]);
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
