package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The listeners the add-on layer has hooked into each world.
 */
public class WorldHooks {
    private static final Map<World, List<WorldListener>> LISTENERS = new WeakHashMap<World, List<WorldListener>>();

    public static void register(WorldListener listener, World world) {
        List<WorldListener> listeners = LISTENERS.get(world);
        if (listeners == null) {
            listeners = new ArrayList<WorldListener>();
            LISTENERS.put(world, listeners);
        }
        listeners.add(listener);
    }
}
