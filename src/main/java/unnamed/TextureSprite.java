package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A sprite of a texture atlas: its region of the atlas in UV space and the texture it is drawn from. */
public class TextureSprite {
    /** The sprite's name in the atlas, such as "blocks/stone". */
    protected final String iconName;
    /** The animation frames, each an array of mipmap levels of ARGB pixels. */
    protected List<int[][]> frames = new ArrayList<>();
    protected int frameIndex;
    protected int width;
    protected int height;
    /** Where the sprite sits in the atlas, in pixels. */
    protected int originX;
    protected int originY;
    /** The GL texture bound to draw this sprite's quads. */
    public int textureId;
    protected float minU;
    protected float maxU;
    protected float minV;
    protected float maxV;

    public int getTextureId() {
        return textureId;
    }

    /** Maps a U from 0 to 1 across the sprite into the atlas. */
    public float getU(float u) {
        return minU + (maxU - minU) * u;
    }

    /** Maps a V from 0 to 1 across the sprite into the atlas. */
    public float getV(float v) {
        return minV + (maxV - minV) * v;
    }

    public float getMinU() {
        return minU;
    }

    public float getMaxU() {
        return maxU;
    }

    public float getMinV() {
        return minV;
    }

    public float getMaxV() {
        return maxV;
    }

    public TextureSprite(String iconName) {
        this.iconName = iconName;
    }

    public String getName() {
        return iconName;
    }

    public int getFrameCount() {
        return frames.size();
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Steps to the next animation frame, one per tick, as no frame timings are loaded, and uploads
     * it into the bound atlas.
     */
    public void updateAnimation() {
        if (frames.size() > 1) {
            frameIndex = (frameIndex + 1) % frames.size();
            TextureUtils.uploadTextureMipmap(frames.get(frameIndex), width, height, originX, originY, false, false);
        }
    }

    /**
     * Takes the sprite's pixels, ARGB row by row: an image taller than wide and a whole number of
     * squares high is an animation of square frames, top to bottom; any other is one frame.
     */
    public void loadSprite(int[] pixels, int imageWidth, int imageHeight) {
        frames.clear();
        frameIndex = 0;
        width = imageWidth;
        height = imageHeight;
        if (imageHeight > imageWidth && imageHeight % imageWidth == 0) {
            height = imageWidth;
        }
        int size = width * height;
        for (int i = 0; i < pixels.length / size; ++i) {
            int[] frame = new int[size];
            System.arraycopy(pixels, i * size, frame, 0, size);
            frames.add(new int[][] {frame});
        }
    }

    /** Places the sprite at x, y in an atlas of the given size, which gives its UV region. */
    public void initSprite(int atlasWidth, int atlasHeight, int x, int y) {
        originX = x;
        originY = y;
        minU = (float) x / atlasWidth;
        maxU = (float) (x + width) / atlasWidth;
        minV = (float) y / atlasHeight;
        maxV = (float) (y + height) / atlasHeight;
    }

    /** The frames as uploaded: each a list of mipmap levels. */
    public List<int[][]> getFrames() {
        return frames;
    }

    public void setFrames(List<int[][]> frames) {
        this.frames = frames;
    }

    public int getOriginX() {
        return originX;
    }

    public int getOriginY() {
        return originY;
    }

    /** getFrameCount under another name. */
    public int frameCount() {
        return getFrameCount();
    }
}
