package unnamed;

public class VertexFormats {
    public static VertexLayouts POSITION_BUILDER = new VertexLayouts();
    public static VertexLayouts ENTITY_BUILDER = new VertexLayouts();
    /**
     * BASIC and FULL keep the built-in layouts so useLayout can put them back after the public
     * fields have been reassigned.
     */
    private static final VertexLayouts BASIC;
    private static final VertexLayouts FULL;

    static {
        BASIC = POSITION_BUILDER;
        FULL = ENTITY_BUILDER;
        POSITION_BUILDER.addElement(new VertexElement(0, ElementType.FLOAT, ElementUsage.POSITION, 3));
        POSITION_BUILDER.addElement(new VertexElement(0, ElementType.UBYTE, ElementUsage.COLOR, 4));
        POSITION_BUILDER.addElement(new VertexElement(0, ElementType.FLOAT, ElementUsage.UV, 2));
        // The second UV set uses index 1 and shorts, unlike the float set at index 0.
        POSITION_BUILDER.addElement(new VertexElement(1, ElementType.SHORT, ElementUsage.UV, 2));
        ENTITY_BUILDER.addElement(new VertexElement(0, ElementType.FLOAT, ElementUsage.POSITION, 3));
        ENTITY_BUILDER.addElement(new VertexElement(0, ElementType.UBYTE, ElementUsage.COLOR, 4));
        ENTITY_BUILDER.addElement(new VertexElement(0, ElementType.FLOAT, ElementUsage.UV, 2));
        ENTITY_BUILDER.addElement(new VertexElement(0, ElementType.BYTE, ElementUsage.NORMAL, 3));
        // One padding byte follows the three normal bytes, so together they fill four bytes.
        ENTITY_BUILDER.addElement(new VertexElement(0, ElementType.BYTE, ElementUsage.PADDING, 1));
    }

    public static void useLayout() {
        if (RenderSystem.isModern()) {
            POSITION_BUILDER = VertexLayoutFactory.createCompactLayout();
            VertexFormats.ENTITY_BUILDER = VertexLayoutFactory.createBasicLayout();
        } else {
            POSITION_BUILDER = BASIC;
            VertexFormats.ENTITY_BUILDER = FULL;
        }
        // Nothing is copied until the render context is ready. After that, the renderer's layout
        // mirrors the selected entity layout.
        if (RenderContext.renderContext.isReady()) {
            VertexLayouts builder = VertexFormats.ENTITY_BUILDER;
            VertexLayouts layout = (VertexLayouts) RenderContext.getRenderer(RenderContext.renderContext);
            // Clearing first stops the copied elements from being appended after the old ones. The
            // loop keeps the source order.
            layout.clear();
            for (int i = 0; i < builder.getElementCount(); i++) {
                layout.addElement(builder.getElement(i));
            }
            return;
        }
    }
}
