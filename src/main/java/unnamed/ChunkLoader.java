package unnamed;

import java.io.IOException;

/**
 * Reads and writes the chunks of one dimension of a save.
 */
public interface ChunkLoader {
    /** The chunk saved at (x, z), or null when none is saved there. */
    Chunk loadChunk(World world, int x, int z) throws IOException;

    /** Writes the chunk; the write may finish later, and flush waits for it. */
    void saveChunk(World world, Chunk chunk) throws IOException;

    /** Writes out every chunk still waiting. */
    void flush();
}
