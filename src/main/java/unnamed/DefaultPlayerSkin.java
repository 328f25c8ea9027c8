package unnamed;

import java.util.UUID;

/**
 * The skins a player is drawn with while no skin of its own is known: the player's unique id picks
 * the wide-armed or the slim-armed model, each with its own texture.
 */
public class DefaultPlayerSkin {
    private static final ResourceLocation DEFAULT_SKIN = new ResourceLocation("textures/entity/player/wide.png");
    private static final ResourceLocation SLIM_SKIN = new ResourceLocation("textures/entity/player/slim.png");

    /** The skin of the wide-armed model, for a player whose id is unknown. */
    public static ResourceLocation getDefaultSkin() {
        return DEFAULT_SKIN;
    }

    public static ResourceLocation defaultProxy() {
        return getDefaultSkin();
    }

    public static ResourceLocation getDefaultSkin(UUID id) {
        return isSlim(id) ? SLIM_SKIN : DEFAULT_SKIN;
    }

    /** The model name of the id's default skin, "slim" or "default". */
    public static String getSkinType(UUID id) {
        return isSlim(id) ? "slim" : "default";
    }

    public static String getUsername(UUID id) {
        return getSkinType(id);
    }

    /** Ids with an odd hash get the slim model, so about half the players get each. */
    private static boolean isSlim(UUID id) {
        return (id.hashCode() & 1) == 1;
    }
}
