package unnamed;

/**
 * Where the add-on layer hooks its listeners into a world.
 */
public class WorldHooks {
    /** Adds the listener to the world's listeners, so it is told of the world's changes. */
    public static void register(WorldListener listener, World world) {
        world.addWorldListener(listener);
    }
}
