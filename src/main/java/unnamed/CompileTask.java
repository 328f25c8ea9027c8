/*
 * Runnable that replays one compileChunk call with its captured arguments, used when that call is
 * made off the owning thread and must be queued for runPendingTasks instead.
 */
package unnamed;

class CompileTask implements Runnable
{
    final ChunkBatcher batcher;
    private final RenderLayer layer;
    private final VertexBuilder buffer;
    private final RenderChunk renderChunk;
    private final CompiledChunk compiled;

    CompileTask(ChunkBatcher batcher, RenderLayer layer, VertexBuilder buffer, RenderChunk renderChunk, CompiledChunk compiled)
    {
        this.batcher = batcher;
        this.layer = layer;
        this.buffer = buffer;
        this.renderChunk = renderChunk;
        this.compiled = compiled;
    }

    @Override
    public void run()
    {
        this.batcher.compileChunk(this.layer, this.buffer, this.renderChunk, this.compiled);
    }
}
