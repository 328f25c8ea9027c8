package unnamed;

/**
 * A point on the screen, as the custom font renderer draws its lines between two of them.
 */
public class Vertex {
    public final float x;
    public final float y;

    public Vertex(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** The origin. */
    public static final Vertex EMPTY = new Vertex(0.0F, 0.0F);
}
