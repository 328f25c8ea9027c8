package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The client's own player. For now only its registry of skins by player name: the skin location
 * last registered under a name is the one that name is drawn with.
 */
public class ClientPlayer {
    private static final Map<String, ResourceLocation> SKINS_BY_NAME = new HashMap<>();

    /** Returns the skin registered under the name, or null when none is. */
    public static ResourceLocation getSkinLocationForName(String name) {
        return SKINS_BY_NAME.get(name);
    }

    public static void putSkin(ResourceLocation location, String name) {
        SKINS_BY_NAME.put(name, location);
    }
}
