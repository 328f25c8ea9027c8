package unnamed;

import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.mojang.authlib.minecraft.MinecraftProfileTexture.Type;

/**
 * Puts a player-list entry's skin or cape location in place once that texture is registered.
 */
class SkinLoadCallback implements SkinCallback {
    private final PlayerListEntry entry;

    SkinLoadCallback(PlayerListEntry entry) {
        this.entry = entry;
    }

    @Override
    public void onLoaded(Type type, ResourceLocation location, MinecraftProfileTexture texture) {
        if (type == Type.SKIN) {
            this.entry.skin = location;
        } else if (type == Type.CAPE) {
            this.entry.cape = location;
        }
    }
}
