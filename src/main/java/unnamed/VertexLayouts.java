/*
 * Builds VertexFormat instances with a fixed sequence of nine elements: position, a four-UBYTE
 * slot, a two-float UV, a two-SHORT slot, a three-BYTE normal, then padding. The variants differ
 * only in the second and fourth slots, so the normal and every later element sit at the same
 * element index in each layout. The factory methods create a new format on each call, while
 * populateLayout refills an existing one in place.
 */
package unnamed;

public class VertexLayouts {
    public static final int STRIDE_14 = 14;
    public static final int STRIDE_8 = 8;
    public static final int STRIDE_10 = 10;
    public static final int STRIDE_12 = 12;
    /**
     * Built once when the class initializes and shared by every reader. VertexFormat offers clear
     * and addElement, so passing this instance to populateLayout would change it for all users.
     */
    public static final VertexFormat DEFAULT_LAYOUT = createBasicLayout();

    /**
     * The only variant that declares both a four-UBYTE color and a second UV element.
     */
    public static VertexFormat createFullLayout() {
        VertexFormat vertexFormat = new VertexFormat();
        vertexFormat.addElement(new VertexElement(0, VertexDataType.FLOAT, VertexUsage.POSITION, 3));
        vertexFormat.addElement(new VertexElement(0, VertexDataType.UBYTE, VertexUsage.COLOR, 4));
        vertexFormat.addElement(new VertexElement(0, VertexDataType.FLOAT, VertexUsage.UV, 2));
        // Where the other layouts have two SHORT padding values, this slot declares a UV with
        // first argument 1, so it stands apart from the float UV above it.
        vertexFormat.addElement(new VertexElement(1, VertexDataType.SHORT, VertexUsage.UV, 2));
        vertexFormat.addElement(new VertexElement(0, VertexDataType.BYTE, VertexUsage.NORMAL, 3));
        // Pads the three-BYTE normal out to four BYTE values.
        vertexFormat.addElement(new VertexElement(0, VertexDataType.BYTE, VertexUsage.PADDING, 1));
        vertexFormat.addElement(new VertexElement(0, VertexDataType.FLOAT, VertexUsage.PADDING, 2));
        vertexFormat.addElement(new VertexElement(0, VertexDataType.SHORT, VertexUsage.PADDING, 4));
        vertexFormat.addElement(new VertexElement(0, VertexDataType.SHORT, VertexUsage.PADDING, 4));
        return vertexFormat;
    }

    /**
     * Identical to createFullLayout except that the second UV becomes SHORT padding of the same
     * count, so the element positions line up between the two.
     */
    public static VertexFormat createCompactLayout() {
        VertexFormat vertexFormat = new VertexFormat();
        vertexFormat.addElement(new VertexElement(0, VertexDataType.FLOAT, VertexUsage.POSITION, 3));
        vertexFormat.addElement(new VertexElement(0, VertexDataType.UBYTE, VertexUsage.COLOR, 4));
        vertexFormat.addElement(new VertexElement(0, VertexDataType.FLOAT, VertexUsage.UV, 2));
        vertexFormat.addElement(new VertexElement(0, VertexDataType.SHORT, VertexUsage.PADDING, 2));
        vertexFormat.addElement(new VertexElement(0, VertexDataType.BYTE, VertexUsage.NORMAL, 3));
        vertexFormat.addElement(new VertexElement(0, VertexDataType.BYTE, VertexUsage.PADDING, 1));
        vertexFormat.addElement(new VertexElement(0, VertexDataType.FLOAT, VertexUsage.PADDING, 2));
        vertexFormat.addElement(new VertexElement(0, VertexDataType.SHORT, VertexUsage.PADDING, 4));
        vertexFormat.addElement(new VertexElement(0, VertexDataType.SHORT, VertexUsage.PADDING, 4));
        return vertexFormat;
    }


    /**
     * Declares no COLOR: the four UBYTE values stay as padding, so each vertex keeps that slot
     * without a color usage.
     */
    public static VertexFormat createBasicLayout() {
        VertexFormat vertexFormat = new VertexFormat();
        vertexFormat.addElement(new VertexElement(0, VertexDataType.FLOAT, VertexUsage.POSITION, 3));
        vertexFormat.addElement(new VertexElement(0, VertexDataType.UBYTE, VertexUsage.PADDING, 4));
        vertexFormat.addElement(new VertexElement(0, VertexDataType.FLOAT, VertexUsage.UV, 2));
        vertexFormat.addElement(new VertexElement(0, VertexDataType.SHORT, VertexUsage.PADDING, 2));
        vertexFormat.addElement(new VertexElement(0, VertexDataType.BYTE, VertexUsage.NORMAL, 3));
        vertexFormat.addElement(new VertexElement(0, VertexDataType.BYTE, VertexUsage.PADDING, 1));
        vertexFormat.addElement(new VertexElement(0, VertexDataType.FLOAT, VertexUsage.PADDING, 2));
        vertexFormat.addElement(new VertexElement(0, VertexDataType.SHORT, VertexUsage.PADDING, 4));
        vertexFormat.addElement(new VertexElement(0, VertexDataType.SHORT, VertexUsage.PADDING, 4));
        return vertexFormat;
    }

    /**
     * Refills a format in place with the same elements as createCompactLayout. The clear call
     * comes first, so a non-empty format is replaced rather than appended to, and repeated calls
     * still leave nine elements.
     */
    public static void populateLayout(VertexFormat vertexLayout) {
        vertexLayout.clear();
        vertexLayout.addElement(new VertexElement(0, VertexDataType.FLOAT, VertexUsage.POSITION, 3));
        vertexLayout.addElement(new VertexElement(0, VertexDataType.UBYTE, VertexUsage.COLOR, 4));
        vertexLayout.addElement(new VertexElement(0, VertexDataType.FLOAT, VertexUsage.UV, 2));
        vertexLayout.addElement(new VertexElement(0, VertexDataType.SHORT, VertexUsage.PADDING, 2));
        vertexLayout.addElement(new VertexElement(0, VertexDataType.BYTE, VertexUsage.NORMAL, 3));
        vertexLayout.addElement(new VertexElement(0, VertexDataType.BYTE, VertexUsage.PADDING, 1));
        vertexLayout.addElement(new VertexElement(0, VertexDataType.FLOAT, VertexUsage.PADDING, 2));
        vertexLayout.addElement(new VertexElement(0, VertexDataType.SHORT, VertexUsage.PADDING, 4));
        vertexLayout.addElement(new VertexElement(0, VertexDataType.SHORT, VertexUsage.PADDING, 4));
    }

}
