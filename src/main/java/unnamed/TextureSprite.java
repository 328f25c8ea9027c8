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

    /** Steps to the next animation frame, one per tick, as no frame timings are loaded. */
    public void updateAnimation() {
        if (frames.size() > 1) {
            frameIndex = (frameIndex + 1) % frames.size();
        }
    }

    /** getFrameCount under another name. */
    public int frameCount() {
        return getFrameCount();
    }
}
