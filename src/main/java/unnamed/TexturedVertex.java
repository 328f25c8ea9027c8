package unnamed;

/** A corner of a model box: a position and the texture coordinates drawn there. */
public class TexturedVertex {
    public final Vec3 pos;
    public final float u;
    public final float v;

    public TexturedVertex(float x, float y, float z, float u, float v) {
        this(new Vec3(x, y, z), u, v);
    }

    public TexturedVertex(Vec3 pos, float u, float v) {
        this.pos = pos;
        this.u = u;
        this.v = v;
    }

    /** A copy at the same position whose texture coordinates are (u, v): they replace the old ones. */
    public TexturedVertex addOffset(float u, float v) {
        return new TexturedVertex(pos, u, v);
    }
}
