package unnamed;

/** Block tick settings: the number of game ticks a block waits for a scheduled update by default. */
public final class TickSettings {
    private static final int DEFAULT_TICK_RATE = 10;

    private TickSettings() {
    }

    public static int tickRate() {
        return DEFAULT_TICK_RATE;
    }
}
