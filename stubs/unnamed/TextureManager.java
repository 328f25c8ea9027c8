// Stand-in for the game's texture manager: loads each bound PNG from the class path once and binds it; no atlases or reloading.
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

    /** Binds the texture, loading it on first use; a texture that cannot be read binds nothing. */
    public void bindTexture(ResourceLocation location) {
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
}
