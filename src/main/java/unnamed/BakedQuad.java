package unnamed;

/** One quad of a baked model: its packed vertex data, the face it lies on and its tint index (-1 for none). */
public class BakedQuad {
    protected final int[] vertexData;
    protected final Direction face;
    protected final int tintIndex;

    public BakedQuad(int[] vertexData, int tintIndex, Direction face) {
        this.vertexData = vertexData;
        this.tintIndex = tintIndex;
        this.face = face;
    }

    /** The sprite the quad's texture coordinates point into; null for a quad made without one. */
    protected TextureSprite sprite;

    public BakedQuad(int[] vertexData, int tintIndex, Direction face, TextureSprite sprite) {
        this(vertexData, tintIndex, face);
        this.sprite = sprite;
    }

    public int[] getVertexData() {
        return this.vertexData;
    }

    public int getTintIndex() {
        return this.tintIndex;
    }

    public Direction getFace() {
        return this.face;
    }

    public TextureSprite getSprite() {
        return this.sprite;
    }
}
