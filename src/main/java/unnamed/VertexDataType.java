package unnamed;

/** The data type of a vertex element's components: its size in bytes and its GL type constant. */
public enum VertexDataType {
    FLOAT(4, 5126),
    UBYTE(1, 5121),
    BYTE(1, 5120),
    SHORT(2, 5122);

    private final int size;
    private final int glType;

    VertexDataType(int size, int glType) {
        this.size = size;
        this.glType = glType;
    }

    public int getSize() {
        return size;
    }

    public int getGlType() {
        return glType;
    }
}
