package unnamed;

/** A sprite of a texture atlas: its region of the atlas in UV space and the texture it is drawn from. */
public class TextureSprite {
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
}
