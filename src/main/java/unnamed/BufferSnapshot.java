package unnamed;

/** A copy of a vertex builder's contents, taken by sortByDistance and put back by copyFrom. */
public class BufferSnapshot {
    private final VertexBuilder builder;
    private final int[] data;
    private final int writeOffset;
    private final int vertexCount;
    private final VertexFormat format;
    /** The sprite of each quad, or null when the builder tracked none. */
    public final TextureSprite[] sprites;

    public BufferSnapshot(VertexBuilder builder, int[] data, int writeOffset, int vertexCount, VertexFormat format, TextureSprite[] sprites) {
        this.builder = builder;
        this.data = data;
        this.writeOffset = writeOffset;
        this.vertexCount = vertexCount;
        this.format = format;
        this.sprites = sprites;
    }

    public int[] getData() {
        return data;
    }

    public int getWriteOffset() {
        return writeOffset;
    }

    public int getVertexCount() {
        return vertexCount;
    }

    public VertexFormat getFormat() {
        return format;
    }
}
