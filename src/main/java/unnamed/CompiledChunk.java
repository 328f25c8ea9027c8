package unnamed;

/** What a chunk's last compile produced: the render layers that hold geometry. */
public class CompiledChunk {
    private final boolean[] layersUsed = new boolean[RenderLayer.values().length];

    public void setLayerUsed(RenderLayer layer) {
        this.layersUsed[layer.ordinal()] = true;
    }

    public boolean isLayerEmpty(RenderLayer layer) {
        return !this.layersUsed[layer.ordinal()];
    }
}
