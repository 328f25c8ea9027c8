package unnamed;

/**
 * Clock helper.
 */
public final class ToolBox {
    private ToolBox() {
    }

    /**
     * The current time in whole seconds since the epoch.
     */
    public static long currentTimeSeconds() {
        return System.currentTimeMillis() / 1000L;
    }

    /**
     * The current time in milliseconds since the epoch.
     */
    public static long getTimeMillis() {
        return System.currentTimeMillis();
    }
}
