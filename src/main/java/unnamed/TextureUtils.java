/*
 * Creates, allocates, fills and reads back OpenGL 2D textures for the client. Pixels are copied
 * into one shared static PIXEL_BUFFER in bands of whole rows that fit it, and each band goes up
 * with glTexSubImage2D into the bound texture. uploadPixelsToTexture and uploadImageAt bind the
 * texture themselves; uploadMipmapLevels writes to whatever is already bound. generateMipmaps
 * builds mipmap levels on the CPU, and they are then uploaded level by level with halved sizes and
 * offsets. When anaglyph mode is on, pixels are colour-converted just before each upload.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.nio.IntBuffer;

import javax.imageio.ImageIO;

import org.apache.commons.io.IOUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class TextureUtils
{
    private static final Logger LOGGER = LogManager.getLogger();
    /**
     * Staging buffer of 4194304 ints. Band heights are chosen so that width times rows never
     * exceeds this capacity.
     */
    private static final IntBuffer PIXEL_BUFFER = BufferAllocator.createIntBuffer(4194304);

     public static final DynamicTexture DEFAULT_TILE = new DynamicTexture(16, 16);

     /**
      * The tile's backing pixel array. The static initializer writes the checkerboard into it and
      * then calls updateTexture.
      */
     public static final int[] TILE_PIXELS = DEFAULT_TILE.getTextureData();
   private static final int[] MIP_SCRATCH;

    
    public static int getTextureId() {
        return GlStateCache.generateTexture();
    }

    
    public static void deleteTexture(int textureId) {
        GlStateCache.deleteTexture(textureId);
    }

    
    public static int uploadTexture(int textureId, BufferedImage image) {
        // Allocates storage at the image's size, then uploads it with blur and clamp both off.
        return uploadImage(textureId, image, false, false);
    }

    
    public static void uploadPixelsToTexture(int textureId, int[] pixels, int width, int height) {
        // Binds, then writes the array as level 0 at 0,0 with no blur, no clamp and no mipmap
        // filtering. Storage of at least width by height must already exist.
        bindTextureInternal(textureId);
        uploadMipmapLevel(0, pixels, width, height, 0, 0, false, false, false);
    }

    
    // Each missing level is built by blending 2x2 blocks of the level above it.
    public static int[][] generateMipmaps(int numMipmaps, int maxMipmap, int[][] m) {
        // Level 0 is always m[0] as given. m needs at least numMipmaps+1 entries, because m[j] is
        // read for every level up to numMipmaps.
        int[][] out = new int[numMipmaps + 1][];
        out[0] = m[0];
        if (numMipmaps > 0) {
            // flag becomes true when any of the first m.length pixels of level 0 has a zero top
            // byte. It is passed to blendFourColors as the mode.
            boolean flag = false;
            for (int d1 = 0; d1 < m.length; ++d1) {
                if (m[0][d1] >> 24 == 0) {
                    flag = true;
                    break;
                }
            }
            for (int j=1; j <= numMipmaps; ++j) {
                // Only null levels are generated. A level supplied in m is copied through
                // unchanged and becomes the source for the next level.
                if (m[j] == null) {
                    int[] dst = out[j - 1];
                    int[] img = new int[dst.length >> 2];
                    // k1 is the level's row width and l1 its row count. For maxMipmap 16, j 1 and
                    // a 16x16 source: img has 64 pixels, k1 is 8 and l1 is 8. If maxMipmap >> j is
                    // 0, the division throws ArithmeticException.
                    int k1 = maxMipmap >> j;
                    int l1 = img.length / k1;
                    int i2 = k1 << 1;

                    for (int y = 0; y < k1; ++y) {
                        for (int l = 0; l < l1; ++l) {
                            // i3 is the top-left of the source 2x2 block, at column 2y of source
                            // row 2l. With i2 16, y 1 and l 1, i3 is 34, and it is blended with
                            // 35, 50 and 51.
                            int i3 = 2 * (y + l * i2);
                            img[y + l * k1] = blendFourColors(dst[i3 + 0], dst[i3 + 1], dst[i3 + 0 + i2], dst[i3 + 1 + i2], flag);
                        }
                    }
                    out[j] = img;
                }
                else {
                    out[j] = m[j];
                }
            }
            return out;
        }
        return out;
    }

    
    private static int blendFourColors(int a, int b, int c, int d, boolean mode) {
        // Only the four colours reach MipmapBlender.
        return MipmapBlender.blendFourColors(a, b, c, d);
    }
    
    // Averages one channel of four colours in linear (gamma 2.2) space.
    private static int gammaAverage(int a, int b, int c, int d, int e) {
        // e is the bit shift selecting the channel. Each byte is scaled to 0..1, raised to 2.2,
        // averaged, raised to 1/2.2 and scaled back. Four 255s give 255, and 0, 0, 0, 255 give
        // 135.
        return (int)((float)Math.pow(((float)Math.pow(((a >> e) & 255) / 255.0f, 2.20) + (float)Math.pow(((b >> e) & 255) / 255.0f, 2.2) + (float)Math.pow(((c >> e) & 255) / 255.0f, 2.2) + (float)Math.pow(((d >> e) & 255) / 255.0f, 2.2)) * 0.25f, 0.45454545454545453) * 255.0);
    }

    
    public static void uploadMipmapLevels(int[][] m, int k1, int l1, int i2, int j2, boolean k2, boolean l2) {
        // Level i gets width, height, x and y all shifted right by i, so 64x32 at 16,8 becomes
        // 16x8 at 4,2 for level 2. Mipmap filtering is requested whenever more than one level is
        // given.
        for (int i3 = 0; i3 < m.length; ++i3) {
            int j3 = k1 >> i3;
            int k3 = l1 >> i3;
            int l3 = i2 >> i3;
            int i4 = j2 >> i3;
            uploadMipmapLevel(i3, m[i3], j3, k3, l3, i4, k2, l2, m.length > 1);
        }
    }

    
    private static void uploadMipmapLevel(int level, int[] data, int width, int height, int x, int y, boolean b1, boolean b2, boolean hasMipmaps) {
        // i is how many whole rows fit in PIXEL_BUFFER; a width of 1024 gives bands of 4096 rows.
        // width must be positive, since it divides the buffer size.
        int i = 4194304 / width;
        setFiltering(b1, hasMipmaps);
        setWrapClamp(b2);
        int l;
        // Each pass uploads l rows starting at row j = k/width, then advances k by width*l. The
        // last band takes only the rows that are left.
        for (int k = 0; k < width * height; k += width * l) {
            int j = k / width;
            l = Math.min(i, height - j);
            uploadPixelBuffer(data, k, width * l);
            GL11.glTexSubImage2D(3553, level, x, y + j, width, l, 32993, 33639, PIXEL_BUFFER);
        }
    }

    
    public static int uploadImage(int textureId, BufferedImage image, boolean blur, boolean clamp) {
        // Reallocating first deletes and rebinds the id, which discards any earlier contents and
        // mip levels.
        uploadTexture(textureId, image.getWidth(), image.getHeight());
        return uploadImageAt(textureId, image, 0, 0, blur, clamp);
    }

    
    public static void uploadTexture(int textureId, int width, int height) {
        allocateTexture(textureId, 0, width, height);
    }

    
    public static void allocateTexture(int textureId, int mipmapLevels, int width, int height) {
        // Only the delete and bind run under the lock: on this class, or on the hook's override
        // class when that hook is enabled. The parameter and storage calls that follow run outside
        // it.
        Class<?> lock = TextureUtils.class;
        if (TextureHooks.classHook.isEnabled()) {
            lock = TextureHooks.classHook.getOverrideClass();
        }
        synchronized (lock) {
            deleteTexture(textureId);
            bindTextureInternal(textureId);
        }
        // A negative mipmapLevels skips both the parameters and the storage loop. Otherwise the
        // count feeds two of the four parameters, and the other two are set to 0.
        if (mipmapLevels >= 0) {
            GL11.glTexParameteri(3553, 33085, mipmapLevels);
            GL11.glTexParameterf(3553, 33082, 0.0f);
            GL11.glTexParameterf(3553, 33083, mipmapLevels);
            GL11.glTexParameterf(3553, 34049, 0.0f);
        }
        for (int i = 0; i <= mipmapLevels; ++i) {
            // Defines empty storage per level, halving both sides each time: 256x128 with two
            // levels gives 256x128, 128x64 and 64x32. The null buffer leaves the contents
            // undefined until the sub-image uploads.
            GL11.glTexImage2D(3553, i, 6408, width >> i, height >> i, 0, 32993, 33639, (IntBuffer)null);
        }
    }

    
    public static int uploadImageAt(int textureId, BufferedImage image, int x, int y, boolean blur, boolean clamp) {
        bindTextureInternal(textureId);
        uploadImageRows(image, x, y, blur, clamp);
        return textureId;
    }

    
    private static void uploadImageRows(BufferedImage image, int x, int y, boolean blur, boolean clamp) {
        int i = image.getWidth();
        int j = image.getHeight();
        // aint holds exactly k rows, and each band takes l ≤ k rows, so it fits both aint and
        // PIXEL_BUFFER.
        int k = 4194304 / i;
        int[] aint = new int[k * i];
        applyDefaultFiltering(blur);
        setWrapClamp(clamp);
        int l;
        for (int i2 = 0; i2 < i * j; i2 += i * l) {
            int j2 = i2 / i;
            l = Math.min(k, j - j2);
            int k2 = i * l;
            // getRGB fills aint with l rows of packed ARGB ints starting at row j2, with scan
            // width i.
            image.getRGB(0, j2, i, l, aint, 0, i);
            uploadPixels(aint, k2);
            GL11.glTexSubImage2D(3553, 0, x, y + j2, i, l, 32993, 33639, PIXEL_BUFFER);
        }
    }

    
    public static void setWrapClamp(boolean clamp) {
        if (clamp) {
            GL11.glTexParameteri(3553, 10242, 33071);
            GL11.glTexParameteri(3553, 10243, 33071);
        }
        else {
            GL11.glTexParameteri(3553, 10242, 10497);
            GL11.glTexParameteri(3553, 10243, 10497);
        }
    }

    
    private static void applyDefaultFiltering(boolean blur) {
        setFiltering(blur, false);
    }

    
    public static void setFiltering(boolean blur, boolean applyMipmaps) {
        if (blur) {
            // With blur, the min filter depends only on applyMipmaps and the mag filter is fixed.
            // Without blur, the mipmapped min filter comes from MipmapSettings, so that setting
            // affects only non-blurred textures.
            GL11.glTexParameteri(3553, 10241, applyMipmaps ? 9987 : 9729);
            GL11.glTexParameteri(3553, 10240, 9729);
        }
        else {
            int i = MipmapSettings.getMipmapFilter();
            GL11.glTexParameteri(3553, 10241, applyMipmaps ? i : 9728);
            GL11.glTexParameteri(3553, 10240, 9728);
        }
    }

    
    private static void uploadPixels(int[] pixels, int count) {
        uploadPixelBuffer(pixels, 0, count);
    }
    
    private static void uploadPixelBuffer(int[] pixelBuffer, int offset, int count) {
        int[] src = pixelBuffer;
        // Anaglyph converts the whole array before the offset and count are taken.
        if (GameClient.getInstance().gameSettings.anaglyph) {
            src = toAnaglyph(pixelBuffer);
        }
        // clear resets the position so the put starts at 0. The limit then restricts GL to this
        // band. A count above 4194304 makes the put throw BufferOverflowException.
        PIXEL_BUFFER.clear();
        PIXEL_BUFFER.put(src, offset, count);
        PIXEL_BUFFER.position(0).limit(count);
    }

    
    static void bindTextureInternal(int textureId) {
        GlStateCache.bindTexture(textureId);
    }

    
    public static int[] readTexturePixels(ResourceManager resourceManager, ResourceLocation location) {
        InputStream inputstream = resourceManager.getResource(location).openStream();
        BufferedImage bufferedimage = readImage(inputstream);
        // readImage has already closed the stream. An image that no reader recognises yields null
        // here instead of pixels.
        if (bufferedimage == null) {
            return null;
        }
        int i = bufferedimage.getWidth();
        int j = bufferedimage.getHeight();
        int[] aint = new int[i * j];
        bufferedimage.getRGB(0, 0, i, j, aint, 0, i);
        return aint;
    }

    
    public static BufferedImage readImage(InputStream imageStream) {
        try {
            try {
                return ImageIO.read(imageStream);
            }
            finally {
                IOUtils.closeQuietly(imageStream);
            }
        }
        catch (Throwable thrown) {
            // Any failure, IOException included, is rethrown unchanged and unchecked, so callers
            // receive it without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    
    public static int[] toAnaglyph(int[] pixels) {
        int[] rval = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            rval[i] = anaglyphPixel(pixels[i]);
        }
        return rval;
    }

    
    public static int anaglyphPixel(int pixel) {
    	// b is the top (alpha) byte and is kept unchanged.
    	int b = ((pixel >> 24) & 255);
        int i = ((pixel >> 16) & 255);
        int j = ((pixel >> 8) & 255);
        int k = (pixel & 255);
    	// In hundredths: red becomes 30/59/11 of red, green and blue; green becomes 30 red plus 70
    	// green; blue becomes 30 red plus 70 blue. White stays 255,255,255, and pure red 255,0,0
    	// becomes 76,76,76.
    	return (b << 24) | (((i * 30 + j * 59 + k * 11) / 100) << 16) | (((i * 30 + j * 70) / 100) << 8) | ((i * 30 + k * 70) / 100);
    }

    
    public static void exportMipmaps(String basename, int textureId, int mipmapLevels, int width, int height) {
        bindTextureInternal(textureId);
        GL11.glPixelStorei(3333, 1);
        GL11.glPixelStorei(3317, 1);
        for (int i = 0; i <= mipmapLevels; ++i) {
            // Levels go to basename_i.png, so basename tex with 2 levels writes tex_0.png,
            // tex_1.png and tex_2.png.
            File file1 = new File(String.valueOf(basename) + "_" + i + ".png");
            int j = width >> i;
            int k = height >> i;
            int l = j * k;
            IntBuffer intbuffer = BufferUtils.createIntBuffer(l);
            int[] aint = new int[l];
            // Reads the level in the same format and type used for uploads. BufferedImage type 2
            // is TYPE_INT_ARGB, so setRGB takes the ints as they come.
            GL11.glGetTexImage(3553, i, 32993, 33639, intbuffer);
            intbuffer.get(aint);
            BufferedImage bufferedimage = new BufferedImage(j, k, 2);
            bufferedimage.setRGB(0, 0, j, k, aint, 0, j);
            try {
                ImageIO.write(bufferedimage, "png", file1);
                TextureUtils.LOGGER.debug("Exported png to: {}", (Object)file1.getAbsolutePath());
            }
            catch (Exception exception1) {
                // A write failure is logged at debug level, and the remaining levels are still
                // exported.
                TextureUtils.LOGGER.debug("Unable to write: ", (Throwable)exception1);
            }
        }
    }

    
    public static void flipPixels(int[] pixels, int width, int height) {
        int[] rval = new int[width];
        // Swaps row i with row height-1-i through a one-row buffer, mirroring the image vertically
        // in place. With an odd height the middle row stays, so height 5 swaps rows 0-4 and 1-3.
        for (int i1 = 0, l1 = height / 2, i2 = width; i1 < l1; ++i1) {
            System.arraycopy(pixels, i1 * width, rval, 0, i2);
            System.arraycopy(pixels, (height - 1 - i1) * width, pixels, i1 * width, i2);
            System.arraycopy(rval, 0, pixels, (height - 1 - i1) * width, i2);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the erased T is unchecked, so the throwable propagates exactly as given. The
        // return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
    
    static {
    	// Fill the 16x16 default tile with a two-colour checkerboard of 8x8 squares.
    	int j1=-16777216;
       // Rows 0-7 put j2 on the left half and j1 on the right, and rows 8-15 swap them, giving
       // four 8x8 squares.
       final int j2=-524040;
       final int[] aint=new int[] {j2,j2,j2,j2,j2,j2,j2,j2};
       final int[] aint2=new int[] {j1,j1,j1,j1,j1,j1,j1,j1};
       final int j3=aint.length;
        for (int k1 = 0; k1 < 16; ++k1) {
            System.arraycopy(((k1< j3)?aint:aint2), 0, TextureUtils.TILE_PIXELS, 16 * k1, j3);
            System.arraycopy(((k1< j3)?aint2:aint), 0, TextureUtils.TILE_PIXELS, 16 * k1 + j3, j3);
        }
        // Static initialisation runs in textual order, so DEFAULT_TILE and TILE_PIXELS exist
        // before this block fills and pushes them.
        DEFAULT_TILE.updateTexture();
        MIP_SCRATCH = new int[4];
    }

    public static void uploadTextureMipmap(int[][] mipmaps, int width, int height, int x, int y, boolean blur, boolean clamp) {
        // Like uploadMipmapLevels, this writes to the currently bound texture, so the caller binds
        // first.
        uploadMipmapLevels(mipmaps, width, height, x, y, blur, clamp);
    }

    public static int allocate() {
        return getTextureId();
    }

    public static void delete(int textureId) {
        deleteTexture(textureId);
    }

    /** The checkerboard tile shown where a texture is missing. */
    public static final DynamicTexture MISSING_TEXTURE = DEFAULT_TILE;

    /** The texture the client's texture manager keeps under that location, or null. */
    public static TextureObject getTexture(ResourceLocation location) {
        // Looks the location up in the client's texture manager on every call.
        return GameClient.getInstance().getTextureManager().getTexture(location);
    }
}
