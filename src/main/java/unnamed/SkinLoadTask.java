/*
 * Runnable that passes a profile's skin and cape textures, each only if present in the map, to the
 * manager reached through the profile loader, using one shared callback for both. The skin is
 * requested before the cape.
 */
package unnamed;

import java.util.HashMap;

import com.mojang.authlib.minecraft.MinecraftProfileTexture;

class SkinLoadTask implements Runnable {

	final ProfileTextureTask profileLoader;
	private final HashMap textures;
	private final SkinCallback callback;

	SkinLoadTask(ProfileTextureTask profileLoaderIn, HashMap texturesIn, SkinCallback callbackIn) {
		this.profileLoader = profileLoaderIn;
		this.textures = texturesIn;
		this.callback = callbackIn;
	}

	@Override
	public void run() {
		// The map is keyed by MinecraftProfileTexture.Type, and each value is cast to
		// MinecraftProfileTexture.
		if (this.textures.containsKey(MinecraftProfileTexture.Type.SKIN)) {
			this.profileLoader.manager.loadSkin((MinecraftProfileTexture)this.textures.get(MinecraftProfileTexture.Type.SKIN),
					MinecraftProfileTexture.Type.SKIN, this.callback);
		}

		if (this.textures.containsKey(MinecraftProfileTexture.Type.CAPE)) {
			this.profileLoader.manager.loadSkin((MinecraftProfileTexture)this.textures.get(MinecraftProfileTexture.Type.CAPE),
					MinecraftProfileTexture.Type.CAPE, this.callback);
		}

	}
}
