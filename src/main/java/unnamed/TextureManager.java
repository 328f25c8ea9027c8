package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The game's texture manager: keeps the textures registered with it by location, loading each from
 * the client's resources (the packs of the resource-pack repository), and binds them. A location
 * bound without a texture registered is read as a PNG (a {@link SimpleTexture}) on first use; a
 * texture that cannot be loaded is shown as the missing texture, the checkerboard of
 * {@link TextureUtils}. The block atlas is registered from the start, under
 * {@link TextureMap#locationBlocksTexture}.
 */
public class TextureManager {
    private static final Logger LOGGER = LogManager.getLogger();
    /** The texture objects registered by location. */
    private final Map<ResourceLocation, TextureObject> textureObjects = new HashMap<>();
    /** How many dynamic textures were registered under each name. */
    private final Map<String, Integer> dynamicTextureCounts = new HashMap<>();
    private final TextureMap textureMapBlocks = new TextureMap();

    public TextureManager() {
        this.textureObjects.put(TextureMap.locationBlocksTexture, this.textureMapBlocks);
    }

    /** Binds the texture registered there, loading it as a PNG on first use. */
    public void bindTexture(ResourceLocation location) {
        TextureObject texture = this.textureObjects.get(location);
        if (texture == null) {
            this.loadTexture(location, new SimpleTexture(location));
            texture = this.textureObjects.get(location);
        }
        GlStateCache.bindTexture(texture.getGlTextureId());
    }

    /** Registers a player skin (or cape) texture: it is loaded now unless it already is. */
    public void addSkin(ResourceLocation location) {
        if (!this.textureObjects.containsKey(location)) {
            this.loadTexture(location, new SimpleTexture(location));
        }
    }

    /** The texture registered at that location, or null. */
    public TextureObject getTexture(ResourceLocation location) {
        return this.textureObjects.get(location);
    }

    public TextureObject find(ResourceLocation location) {
        return this.getTexture(location);
    }

    /**
     * Loads the texture from the client's resources and keeps it under that location; where it
     * cannot be loaded, the missing texture is kept there instead.
     */
    public void loadTexture(ResourceLocation location, TextureObject texture) {
        this.loadTexture(location, texture, GameClient.getInstance().getResourceManager());
    }

    private void loadTexture(ResourceLocation location, TextureObject texture, ResourceManager resourceManager) {
        try {
            texture.loadImage(resourceManager);
        } catch (Exception e) {
            LOGGER.warn("Failed to load texture: " + location + " (" + e + ")");
            texture = TextureUtils.MISSING_TEXTURE;
        }
        this.textureObjects.put(location, texture);
    }

    public void put(ResourceLocation location, TextureObject texture) {
        this.loadTexture(location, texture);
    }

    public void register(ResourceLocation location, TextureObject texture) {
        this.loadTexture(location, texture);
    }

    /** The textures kept by location: this manager. */
    public TextureManager getTextureCache() {
        return this;
    }

    /** Keeps the texture under a new location "dynamic/NAME_N", N counting from 1 for each name. */
    public ResourceLocation getDynamicTextureLocation(String name, DynamicTexture texture) {
        int count = this.dynamicTextureCounts.getOrDefault(name, 0) + 1;
        this.dynamicTextureCounts.put(name, count);
        ResourceLocation location = new ResourceLocation("dynamic/" + name + "_" + count);
        this.loadTexture(location, texture);
        return location;
    }

    public ResourceLocation registerTexture(String name, DynamicTexture texture) {
        return this.getDynamicTextureLocation(name, texture);
    }

    /** The block atlas. */
    public TextureMap getTextureMapBlocks() {
        return this.textureMapBlocks;
    }

    /**
     * Loads every texture kept again from the resources (the block atlas uploads what it stitched
     * last); one shown as missing is tried again as a PNG.
     */
    public void onResourceManagerReload(ResourceManager resourceManager) {
        for (Map.Entry<ResourceLocation, TextureObject> entry : new HashMap<>(this.textureObjects).entrySet()) {
            TextureObject texture = entry.getValue();
            this.loadTexture(entry.getKey(), texture == TextureUtils.MISSING_TEXTURE ? new SimpleTexture(entry.getKey()) : texture, resourceManager);
        }
    }

    /** Moves the animated sprites of the block atlas on by a tick. */
    public void tick() {
        this.textureMapBlocks.tick();
    }
}
