package unnamed;

import java.io.File;

/**
 * The chunk loader over the region files of a folder.
 */
public class AnvilChunkLoader implements ChunkLoader {
    /** The folder whose region subfolder holds the chunks. */
    public final File chunkSaveLocation;

    public AnvilChunkLoader(File chunkSaveLocation) {
        this.chunkSaveLocation = chunkSaveLocation;
    }
}
