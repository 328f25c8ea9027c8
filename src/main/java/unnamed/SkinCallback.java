package unnamed;

import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.mojang.authlib.minecraft.MinecraftProfileTexture.Type;

/**
 * Told when a profile texture (skin or cape) is registered at its location.
 */
public interface SkinCallback {
    void onLoaded(Type type, ResourceLocation location, MinecraftProfileTexture texture);

    default void complete(Type type, ResourceLocation location, MinecraftProfileTexture texture) {
        this.onLoaded(type, location, texture);
    }
}
