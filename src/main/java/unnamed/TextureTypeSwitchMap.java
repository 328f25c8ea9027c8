package unnamed;

import com.mojang.authlib.minecraft.MinecraftProfileTexture;

/** Maps texture types to the case numbers used when switching over them. */
final class TextureTypeSwitchMap {
    /**
     * Types not listed keep 0. A missing constant raises NoSuchFieldError, which is caught so
     * class initialisation still succeeds.
     */
    static final int[] typeIndex = new int[MinecraftProfileTexture.Type.values().length];

    static {
        try {
            typeIndex[MinecraftProfileTexture.Type.SKIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            typeIndex[MinecraftProfileTexture.Type.CAPE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
