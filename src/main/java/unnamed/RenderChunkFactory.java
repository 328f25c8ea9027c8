package unnamed;

public class RenderChunkFactory implements ChunkRenderFactory {

    @Override
    public RenderChunk create(World world, LevelRenderer renderer, BlockPos position, int index) {
        // Returns a plain RenderChunk and passes every argument through unchanged.
        return new RenderChunk(world, renderer, position, index);
    }
    
}
