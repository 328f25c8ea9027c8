package unnamed;

/**
 * One element of a vertex layout: {@code elementCount} components of a data type, used as position,
 * color, UV set {@code index}, normal or padding. The offset is set by the format it is added to.
 * As the callers name them, {@link #getType()} gives the element's usage and {@link #getUsage()}
 * its data type.
 */
public class VertexElement {
    private final int index;
    private final VertexDataType dataType;
    private final VertexUsage usage;
    private final int elementCount;
    private int offset;

    public VertexElement(int index, VertexDataType dataType, VertexUsage usage, int elementCount) {
        this.index = index;
        this.dataType = dataType;
        this.usage = usage;
        this.elementCount = elementCount;
    }

    public int getIndex() {
        return index;
    }

    public VertexUsage getType() {
        return usage;
    }

    public VertexDataType getUsage() {
        return dataType;
    }

    public int getElementCount() {
        return elementCount;
    }

    public int getByteSize() {
        return dataType.getSize() * elementCount;
    }

    public boolean isPosition() {
        return usage == VertexUsage.POSITION;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VertexElement other = (VertexElement) o;
        return index == other.index && elementCount == other.elementCount && dataType == other.dataType && usage == other.usage;
    }

    @Override
    public int hashCode() {
        int h = dataType.hashCode();
        h = 31 * h + usage.hashCode();
        h = 31 * h + index;
        return 31 * h + elementCount;
    }

    @Override
    public String toString() {
        return elementCount + "," + usage + "," + dataType;
    }
}
