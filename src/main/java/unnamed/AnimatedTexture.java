/*
 * Animates a region of an existing GL texture by uploading one frame at a time from a strip of raw
 * four-byte-per-pixel frames. The constructor splits the data into frames of frameWidth by
 * frameHeight and builds the playback order and per-frame durations from properties. Each
 * updateTexture call first resolves the GL id and moves the data into a direct buffer, then calls
 * advanceFrame. Only when a frame's duration runs out does getCurrentFrame's slice get written at
 * offsetX, offsetY. The byte array is dropped after the first successful texture lookup, so the
 * buffer then holds the only copy.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Properties;

import org.lwjgl.opengl.GL11;

public class AnimatedTexture
{
    private String                           name     = null;
    private String                           path     = null;
    ResourceLocation owner    = null;
    private int                              glId     = -1;
    private int                              offsetX  = 0;
    private int                              offsetY  = 0;
    private int                              frameWidth  = 0;
    private int                              frameHeight = 0;
    private AnimationFrame[]  tiles    = null;
    private int                              currentTile = 0;
    byte[]                             data     = null;
    private ByteBuffer                 uploadBuffer = null;
    
    public AnimatedTexture(final String name, final byte[] data, final String path, final ResourceLocation owner, final int offsetX, final int offsetY, final int frameWidth, final int frameHeight, final Properties properties, final int n) {
        this.name         = name;
        this.path         = path;
        this.owner        = owner;
        this.offsetX      = offsetX;
        this.offsetY      = offsetY;
        this.frameWidth   = frameWidth;
        this.frameHeight  = frameHeight;
        // Bytes per frame, four per pixel; for 16 by 16 frames that is 1024, so 4096 bytes of data
        // hold 4 frames.
        final int n2 = frameWidth * frameHeight * 4;
        if (data.length % n2 != 0) {
            Config.warn("Invalid animated texture length: " + data.length + ", frameWidth: " + frameWidth + ", frameHeight: " + frameHeight);
        }
        this.data = data;
        // Integer division drops any trailing partial frame reported by the warning above.
        int n3 = data.length / n2;
        // explicit tile.N entries override the frame count taken from the data length
        if (properties.get("tile.0") != null) {
            // Counts consecutive tile.N keys from 0; tile.0, tile.1 and tile.2 give three tiles
            // whatever the data length, and a gap stops the count.
            for (int i = 0; properties.get("tile." + i) != null; ++i) {
                n3 = i + 1;
            }
        }
        final int i = Config.parseInt((String)properties.get("duration"), n);
        this.tiles = new AnimationFrame[n3];
        for (int j = 0; j < this.tiles.length; ++j) {
            final int k = Config.parseInt((String)properties.get("tile." + j), j);
            // Each tile falls back to its own position as frame index, and to the shared duration,
            // which itself defaults to n.
            final int duration = Config.parseInt((String)properties.get("duration." + j), i);
            final AnimationFrame frame = new AnimationFrame(k, duration);
            this.tiles[j] = frame;
        }
    }
    
    public boolean advanceFrame() {
        if (this.tiles.length <= 0) {
            return false;
        }
        if (this.currentTile >= this.tiles.length) {
            this.currentTile = 0;
        }
        final AnimationFrame frame = this.tiles[this.currentTile];
        // A frame is held until its counter reaches its duration; with duration 3 the third call
        // moves on, and durations of 1 or less advance on every call.
        ++frame.counter;
        if (frame.counter < frame.duration) {
            return false;
        }
        frame.counter = 0;
        ++this.currentTile;
        if (this.currentTile >= this.tiles.length) {
            this.currentTile = 0;
        }
        return true;
    }
    
    public int getCurrentFrame() {
        if (this.tiles.length <= 0) {
            return 0;
        }
        if (this.currentTile >= this.tiles.length) {
            this.currentTile = 0;
        }
        return this.tiles[this.currentTile].index;
    }
    
    public int getFrameCount() {
        return this.tiles.length;
    }
    
    public boolean updateTexture() {
        // The GL id is resolved lazily; if the owner's texture is not loaded yet this returns
        // false and retries on a later call.
        if (this.glId < 0) {
            final TextureObject texture = TextureUtils.getTexture(this.owner);
            if (texture == null) {
                return false;
            }
            this.glId = texture.getGlTextureId();
        }
        if (this.uploadBuffer == null) {
            this.uploadBuffer = BufferAllocator.createDirectByteBuffer(this.data.length);
            this.uploadBuffer.put(this.data);
            // The byte array is released once copied, so the buffer becomes the only pixel source.
            this.data = null;
        }
        if (!this.advanceFrame()) {
            return false;
        }
        final int n = this.frameWidth * this.frameHeight * 4;
        final int n2 = n * this.getCurrentFrame();
        // A tile index from properties can point past the data; with 1024-byte frames, index 5 and
        // capacity 4096, 5120 + 1024 exceeds 4096, so nothing is uploaded.
        if (n2 + n > this.uploadBuffer.capacity()) {
            return false;
        }
        this.uploadBuffer.position(n2);
        GlStateManager.bindTexture(this.glId);
        GL11.glTexSubImage2D(3553, 0, this.offsetX, this.offsetY, this.frameWidth, this.frameHeight, 6408, 5121, this.uploadBuffer);
        return true;
    }
    
    public String getName() {
        return this.name;
    }
    
    public String getPath() {
        return this.path;
    }
    
    public ResourceLocation getOwner() {
        return this.owner;
    }
}
