package unnamed;

import java.awt.image.BufferedImage;
import java.nio.IntBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

/**
 * A texture whose pixels are kept in memory as ARGB ints: callers change the array and upload it
 * again. The GL texture is made on the first upload or id request.
 */
public class DynamicTexture extends AbstractTexture {
    private final int width;
    private final int height;
    private final int[] textureData;

    public DynamicTexture(int width, int height) {
        this.width = width;
        this.height = height;
        this.textureData = new int[width * height];
    }

    /** A texture holding the image's pixels, uploaded at once. */
    public DynamicTexture(BufferedImage image) {
        this(image.getWidth(), image.getHeight());
        image.getRGB(0, 0, this.width, this.height, this.textureData, 0, this.width);
        this.updateDynamicTexture();
    }

    /** The pixels, row by row; changes show after the next upload. */
    public int[] getTextureData() {
        return this.textureData;
    }

    public int[] getPixels() {
        return this.getTextureData();
    }

    /** The pixels are kept in memory, so there is nothing to read. */
    @Override
    public void loadImage(ResourceManager resourceManager) {
    }

    /** Uploads the pixels to the GL texture. */
    public void updateDynamicTexture() {
        IntBuffer pixels = BufferUtils.createIntBuffer(this.textureData.length);
        pixels.put(this.textureData);
        pixels.flip();
        GlStateCache.bindTexture(this.getTextureId());
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, this.width, this.height, 0, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, pixels);
    }

    public void updateTexture() {
        this.updateDynamicTexture();
    }

    public void upload() {
        this.updateDynamicTexture();
    }
}
