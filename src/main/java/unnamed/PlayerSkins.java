package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The client's skins by player name: the skin location last registered under a name is the one
 * that name is drawn with.
 */
public class PlayerSkins {
    private static final Map<String, ResourceLocation> SKINS_BY_NAME = new HashMap<>();

    /** Returns the skin registered under the name, or null when none is. */
    public static ResourceLocation getSkinLocationForName(String name) {
        return SKINS_BY_NAME.get(name);
    }

    public static void putSkin(ResourceLocation location, String name) {
        SKINS_BY_NAME.put(name, location);
    }

    /** The skin registered under the name, else the location "skins/NAME" (colour codes dropped). */
    public static ResourceLocation getSkinLocation(String name) {
        ResourceLocation location = getSkinLocationForName(name);
        return location != null ? location : new ResourceLocation("skins/" + TextUtil.stripColorCodes(name));
    }

    /**
     * Registers the location under the name and has the texture manager load it. Skins are never
     * fetched from the network: only what the resources hold at that location is drawn.
     */
    public static void downloadSkin(ResourceLocation location, String name) {
        putSkin(location, name);
        GameClient.getInstance().getTextureManager().addSkin(location);
    }
}
