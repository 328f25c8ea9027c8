// Stand-in for the game's texture manager: keeps the textures registered with it and loads each other bound PNG from the class path once; no atlas is stitched; a reload reads them again.
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class TextureManager {
    private static final Logger LOGGER = LogManager.getLogger();
    private final Map<ResourceLocation, Integer> textures = new HashMap<>();
    /** The texture objects registered by location (loadTexture). */
    private final Map<ResourceLocation, TextureObject> textureObjects = new HashMap<>();
    /** How many dynamic textures were registered under each name. */
    private final Map<String, Integer> dynamicTextureCounts = new HashMap<>();
    private final TextureMap textureMapBlocks = new TextureMap();

    /**
     * Binds the texture registered there, or else the PNG at that location, loading it on first
     * use; a PNG that cannot be read binds nothing.
     */
    public void bindTexture(ResourceLocation location) {
        TextureObject texture = this.textureObjects.get(location);
        if (texture != null) {
            GlStateCache.bindTexture(texture.getTextureId());
            return;
        }
        Integer id = this.textures.get(location);
        if (id == null) {
            id = load(location);
            this.textures.put(location, id);
        }
        GlStateCache.bindTexture(id);
    }

    private static int load(ResourceLocation location) {
        String path = "/assets/" + location.getNamespace() + "/" + location.getPath();
        try (InputStream in = TextureManager.class.getResourceAsStream(path)) {
            if (in == null) {
                throw new IOException("not found");
            }
            BufferedImage image = ImageIO.read(in);
            int w = image.getWidth();
            int h = image.getHeight();
            int[] argb = image.getRGB(0, 0, w, h, null, 0, w);
            ByteBuffer pixels = BufferUtils.createByteBuffer(w * h * 4);
            for (int pixel : argb) {
                pixels.put((byte) (pixel >> 16)).put((byte) (pixel >> 8)).put((byte) pixel).put((byte) (pixel >> 24));
            }
            pixels.flip();
            int id = GL11.glGenTextures();
            GlStateCache.bindTexture(id);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
            GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, w, h, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixels);
            return id;
        } catch (IOException e) {
            LOGGER.warn("Failed to load texture: " + location, e);
            return 0;
        }
    }

    /** Registers a player skin (or cape) texture: it is loaded now unless it already is. */
    public void addSkin(ResourceLocation location) {
        if (!this.textures.containsKey(location)) {
            this.textures.put(location, load(location));
        }
    }

    /** The texture registered at that location, or null. */
    public TextureObject getTexture(ResourceLocation location) {
        return this.textureObjects.get(location);
    }

    public TextureObject find(ResourceLocation location) {
        return this.getTexture(location);
    }

    /** Loads the texture from the client's resources and keeps it under that location. */
    public void loadTexture(ResourceLocation location, TextureObject texture) {
        texture.loadImage(GameClient.getInstance().getResourceManager());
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

    /** The block atlas; nothing is stitched into it. */
    public TextureMap getTextureMapBlocks() {
        return this.textureMapBlocks;
    }

    /**
     * Reads the textures again after the resource packs changed: the PNGs are loaded again when
     * next bound, the registered textures at once from the resources.
     */
    public void onResourceManagerReload(ResourceManager manager) {
        for (int id : this.textures.values()) {
            GL11.glDeleteTextures(id);
        }
        this.textures.clear();
        for (TextureObject texture : this.textureObjects.values()) {
            texture.loadImage(manager);
        }
    }
}
