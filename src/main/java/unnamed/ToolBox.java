package unnamed;

/**
 * Clock helper.
 */
public final class ToolBox {
    private ToolBox() {
    }

    /**
     * The clock WorldInfo stamps a save's LastPlayed with: milliseconds since the epoch, which the
     * world list shows as a date, whatever the name says.
     */
    public static long currentTimeSeconds() {
        return System.currentTimeMillis();
    }

    /**
     * The current time in milliseconds since the epoch.
     */
    public static long getTimeMillis() {
        return System.currentTimeMillis();
    }
}
