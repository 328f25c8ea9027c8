package unnamed;

/**
 * Display options of the client that the game's settings do not hold.
 */
public class ClientSettings {
    /** Whether players' capes are drawn. */
    public static boolean capes = true;

    public static boolean showCapes() {
        return capes;
    }
}
