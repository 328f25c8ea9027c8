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
}
