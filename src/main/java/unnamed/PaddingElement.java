package unnamed;

public class PaddingElement extends VertexFormatElement {

	int vertexStride;
	
	public PaddingElement(int vertexStride, ElementType dataType, int elementCount) {
		// Index 0 and usage PADDING; vertexStride is kept here, not passed to the superclass.
		super(0, dataType, ElementUsage.PADDING, elementCount);
		this.vertexStride = vertexStride;
	}

}
