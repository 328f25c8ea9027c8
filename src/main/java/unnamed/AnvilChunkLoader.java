package unnamed;

import java.io.File;

/**
 * The chunks of one dimension kept in the region files of its folder.
 */
public class AnvilChunkLoader implements ChunkLoader {
    /** The folder whose region subfolder holds the chunks. */
    public final File chunkSaveLocation;

    public AnvilChunkLoader(File chunkSaveLocation) {
        this.chunkSaveLocation = chunkSaveLocation;
    }

    @Override
    public Chunk loadChunk(World world, int x, int z) {
        return null;
    }

    @Override
    public void saveChunk(World world, Chunk chunk) {
    }

    @Override
    public void flush() {
    }
}
