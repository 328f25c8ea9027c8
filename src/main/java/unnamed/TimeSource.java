package unnamed;

/**
 * The game's clock in milliseconds, for measuring delays such as a server's ping.
 */
public class TimeSource {

    public static long currentTime() {
        return System.nanoTime() / 1000000L;
    }
}
