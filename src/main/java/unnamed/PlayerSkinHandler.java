package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The client players whose skins and capes are in use; a player leaves the set once nothing else
 * holds it.
 */
public class PlayerSkinHandler {
    private static final Set<AbstractClientPlayer> PLAYERS = Collections.newSetFromMap(new WeakHashMap<AbstractClientPlayer, Boolean>());

    public static void register(AbstractClientPlayer player) {
        PLAYERS.add(player);
    }
}
