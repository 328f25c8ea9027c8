/*
 * Turns a chunk-local cell into a world position and returns its ReportSection encoding. As a
 * Callable, the work can be submitted to an executor and its result collected later.
 */
package unnamed;

import java.util.concurrent.Callable;

class ChunkKeyTask implements Callable<String>
{
    final Chunk chunk;
    private final int localX;
    private final int localY;
    private final int localZ;

    ChunkKeyTask(Chunk chunk, int localX, int localY, int localZ) {
        this.chunk = chunk;
        this.localX = localX;
        this.localY = localY;
        this.localZ = localZ;
    }

    public String encodeKey()
    {
        // Chunk coordinates scale by 16, so chunkX=2 with localX=5 gives world x 37. y passes
        // through unchanged.
        BlockPos blockPos = new BlockPos((chunk.chunkX << 4) + localX, localY, (chunk.chunkZ << 4) + localZ);
        return ReportSection.encode(blockPos);
    }

    @Override
    public String call()
    {
        return this.encodeKey();
    }
}
