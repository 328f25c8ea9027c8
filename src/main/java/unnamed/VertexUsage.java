package unnamed;

/** What a vertex element holds. */
public enum VertexUsage {
    POSITION,
    NORMAL,
    COLOR,
    UV,
    PADDING
}
