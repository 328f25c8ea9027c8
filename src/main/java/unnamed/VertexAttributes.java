package unnamed;

/**
 * The generic vertex-attribute indices of the extra per-vertex data the shader pipeline reads from
 * its 56-byte vertices: the quad's mean texture coordinate, the packed tangent and the packed
 * block data. They sit above the indices some drivers alias to the fixed-function arrays.
 */
public class VertexAttributes {
    public static final int TEX_ATTRIB = 10;
    public static final int LIGHT_ATTRIB = 11;
    public static final int NORMAL_ATTRIB = 12;
}
