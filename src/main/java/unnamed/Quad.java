/*
 * Holds the four corner vertices of a quad in final fields, so a quad never changes after
 * construction.
 */
package unnamed;

public class Quad {

    /**
     * A shared instance whose four corners are all Vertex.EMPTY.
     */
    public static final Quad UNIFORM = new Quad(Vertex.EMPTY, Vertex.EMPTY, Vertex.EMPTY, Vertex.EMPTY);

    public final Vertex topLeft;

    public final Vertex topRight;

    public final Vertex bottomLeft;

    public final Vertex bottomRight;

    /**
     * Corners are stored in the order given.
     */
    public Quad(Vertex topLeft, Vertex topRight, Vertex bottomLeft, Vertex bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }
}
