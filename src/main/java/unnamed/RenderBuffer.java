package unnamed;

/** The vertex builders a chunk-compile worker builds one chunk into, one per render layer. */
public class RenderBuffer {
    /** 131072 ints (512 KB) per layer to start with; a builder grows when a chunk needs more. */
    private static final int LAYER_CAPACITY = 131072;
    private final VertexBuilder[] builders = new VertexBuilder[RenderLayer.values().length];

    public RenderBuffer() {
        for (int i = 0; i < this.builders.length; ++i) {
            this.builders[i] = new VertexBuilder(LAYER_CAPACITY);
        }
    }

    public VertexBuilder getBuilder(RenderLayer layer) {
        return this.builders[layer.ordinal()];
    }
}
