package unnamed;

import com.mojang.util.UUIDTypeAdapter;

import java.util.UUID;

/**
 * Names the skin texture of a player by the player's UUID; the texture manager loads what is
 * registered under that location.
 */
public class SkinLoader {
    public static ResourceLocation load(UUID uuid) {
        return new ResourceLocation("skins/" + UUIDTypeAdapter.fromUUID(uuid));
    }
}
