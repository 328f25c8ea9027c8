/*
 * Holds the vertex layouts used for position-style and entity-style drawing. The static block
 * fills in the default layouts. useLayout switches the public fields between alternate layouts and
 * the saved defaults according to Config.isModern(). When the render context is ready, it then
 * copies the entity layout into the renderer's own format.
 */
package unnamed;

import java.nio.ByteBuffer;

public class VertexFormats {
    public static VertexFormat POSITION_BUILDER = new VertexFormat();
    public static VertexFormat ENTITY_BUILDER = new VertexFormat();
    /**
     * BASIC and FULL keep the original layout objects, so useLayout can restore them after the
     * public fields have been reassigned.
     */
    private static final VertexFormat BASIC;
    private static final VertexFormat FULL;

    static {
        // These are taken before any elements are added, but they refer to the same objects, so
        // they still see the elements added below.
        BASIC = POSITION_BUILDER;
        FULL = ENTITY_BUILDER;
        // Position is three floats and colour is four unsigned bytes, followed by two UV sets.
        POSITION_BUILDER.addElement(new VertexElement(0, VertexDataType.FLOAT, VertexUsage.POSITION, 3));
        POSITION_BUILDER.addElement(new VertexElement(0, VertexDataType.UBYTE, VertexUsage.COLOR, 4));
        POSITION_BUILDER.addElement(new VertexElement(0, VertexDataType.FLOAT, VertexUsage.UV, 2));
        POSITION_BUILDER.addElement(new VertexElement(1, VertexDataType.SHORT, VertexUsage.UV, 2));
        ENTITY_BUILDER.addElement(new VertexElement(0, VertexDataType.FLOAT, VertexUsage.POSITION, 3));
        ENTITY_BUILDER.addElement(new VertexElement(0, VertexDataType.UBYTE, VertexUsage.COLOR, 4));
        ENTITY_BUILDER.addElement(new VertexElement(0, VertexDataType.FLOAT, VertexUsage.UV, 2));
        // The entity layout replaces the second UV set with a three-byte normal and one padding
        // byte.
        ENTITY_BUILDER.addElement(new VertexElement(0, VertexDataType.BYTE, VertexUsage.NORMAL, 3));
        ENTITY_BUILDER.addElement(new VertexElement(0, VertexDataType.BYTE, VertexUsage.PADDING, 1));
    }

    public static void useLayout() {
        if (Config.isModern()) {
            POSITION_BUILDER = VertexLayouts.createCompactLayout();
            VertexFormats.ENTITY_BUILDER = VertexLayouts.createBasicLayout();
        } else {
            POSITION_BUILDER = BASIC;
            VertexFormats.ENTITY_BUILDER = FULL;
        }
        if (Reflector.renderContext.isReady()) {
            VertexFormat builder = VertexFormats.ENTITY_BUILDER;
            VertexFormat layout = (VertexFormat) Reflector.getRenderer(Reflector.renderContext);
            // Clearing first makes the loop replace the renderer's elements instead of appending
            // to them.
            layout.clear();
            for (int i = 0; i < builder.getElementCount(); i++) {
                layout.addElement(builder.getElement(i));
            }
            return;
        }
    }

    /**
     * The hooks a mod may put around setting up (STANDARD) and tearing down (ALTERNATE) the draw
     * state of each vertex element; without one the uploader uses client-side arrays.
     */
    public static final ReflectedMethod STANDARD = Reflector.preDrawElement;
    public static final ReflectedMethod ALTERNATE = Reflector.postDrawElement;

    /**
     * Passes the usage, element, stride and buffer unchanged to whichever hook is given.
     */
    public static void applyElement(VertexUsage usage, ReflectedMethod hook, VertexElement element, int stride, ByteBuffer buffer) {
        hook.invoke(usage, element, stride, buffer);
    }
}
