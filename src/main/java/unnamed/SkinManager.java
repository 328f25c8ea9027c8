/*
 * Maps player skin textures to resource locations keyed by texture hash and starts downloads for
 * any that the texture manager lacks. A texture already present triggers the callback at once.
 * Otherwise a downloader that writes to a per-hash cache file is put in the store, and
 * SkinImageBuffer carries the callback. Profile texture maps come from a Guava loading cache, and
 * loadProfile resolves profiles on a static background executor.
 */
package unnamed;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.LoadingCache;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.mojang.authlib.minecraft.MinecraftProfileTexture.Type;
import com.mojang.authlib.minecraft.MinecraftSessionService;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SkinManager {

    /**
     * With core size 0 and an unbounded queue, ThreadPoolExecutor starts a thread only when none
     * is running, so queued tasks run one at a time and an idle thread ends after a minute.
     */
    private static final ExecutorService executor = new ThreadPoolExecutor(0, 2, 1L, TimeUnit.MINUTES,
            new LinkedBlockingQueue());
    private final TextureManager store;
    private final File cacheDir;
    final MinecraftSessionService sessionService;
    private final LoadingCache textureCache;

    public SkinManager(TextureManager store, File cacheFile, MinecraftSessionService sessionService) {
        this.store = store;
        this.cacheDir = cacheFile;
        this.sessionService = sessionService;
        // A miss in getUnchecked runs SkinTextureLoader; an entry stays while it is accessed at
        // least every 15 seconds.
        this.textureCache = CacheBuilder.newBuilder()
                .expireAfterAccess(15L, TimeUnit.SECONDS)
                .build(new SkinTextureLoader(this));
    }

    public ResourceLocation loadSkin(MinecraftProfileTexture texture, Type type) {
        return this.loadSkin(texture, type, (SkinCallback) null);
    }

    public ResourceLocation loadSkin(MinecraftProfileTexture texture, Type type, SkinCallback listener) {
        // A hash such as ab12 gives skins/ab12 here and cacheDir/ab/ab12 below; a hash shorter
        // than two characters makes substring throw.
        ResourceLocation location = new ResourceLocation("skins/" + texture.getHash());
        if (this.store.find(location) != null) {
            if (listener != null) {
                listener.onLoaded(type, location, texture);
            }
        } else {
            // cached files are grouped in subdirectories named after the first two hash characters
            File directory = new File(this.cacheDir, texture.getHash().substring(0, 2));
            File file = new File(directory, texture.getHash());
            // Only SKIN textures get a SkinHolder; other types hand null to the buffer.
            SkinHolder holder = type == Type.SKIN ? new SkinHolder() : null;
            ThreadDownloadImageData downloader = new ThreadDownloadImageData(file, texture.getUrl(), DefaultPlayerSkin.defaultProxy(),
                    new SkinImageBuffer(this, holder, listener, type, location, texture));
            // The listener is not called here; it travels with SkinImageBuffer inside the
            // downloader.
            this.store.put(location, downloader);
        }

        return location;
    }

    public void loadProfile(GameProfile profile, SkinCallback listener, boolean requireSecure) {
        // Returns at once; the profile work runs on the executor shared by all SkinManager
        // instances.
        executor.submit(new ProfileTextureTask(this, profile, requireSecure, listener));
    }

    public Map getProfileTextures(GameProfile profile) {
        // The raw Map cast reflects the untyped LoadingCache; loader exceptions surface unchecked.
        return (Map) this.textureCache.getUnchecked(profile);
    }

    public void loadProfileTextures(GameProfile profile, SkinCallback callback, boolean requireSecure) {
        this.loadProfile(profile, callback, requireSecure);
    }

    public Map getTextures(GameProfile profile) {
        return this.getProfileTextures(profile);
    }
}
