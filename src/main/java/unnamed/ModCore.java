package unnamed;

/**
 * The add-on layer's hold on the integrated server's worlds: whether time and weather run their
 * natural course, which half of the day is kept when time does not, and the listener hooked into
 * a server world once worldChanged is set.
 */
public class ModCore {
    public static boolean timeNatural = true;
    public static boolean weatherNatural = true;
    public static boolean alwaysDay;
    public static boolean alwaysNight;
    /** Set when the player's world changed; the next server world tick clears it. */
    public static boolean worldChanged;
    public static WorldListener worldListener;

    public static boolean isTimeNatural() {
        return timeNatural;
    }

    public static boolean isWeatherNatural() {
        return weatherNatural;
    }

    public static boolean isAlwaysDay() {
        return alwaysDay;
    }

    public static boolean isAlwaysNight() {
        return alwaysNight;
    }

    public static WorldListener getWorldListener() {
        return worldListener;
    }

    public static GameClient getGame() {
        return GameClient.getInstance();
    }
}
