/*
 * Describes a padding vertex element at index zero that also records a vertex stride.
 */
package unnamed;

public class PaddingElement extends VertexElement {

	int vertexStride;
	
	public PaddingElement(int vertexStride, VertexDataType dataType, int elementCount) {
		super(0, dataType, VertexUsage.PADDING, elementCount);
		this.vertexStride = vertexStride;
	}

}
