/*
 * Collects one chunk's bytes in memory, starting with an 8096-byte buffer. On close it hands them
 * to the region file for the coordinates given at construction.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

class ChunkOutputStream
        extends ByteArrayOutputStream {

    final RegionFile regionFile;
    private int chunkX;
    private int chunkZ;

    public ChunkOutputStream(final RegionFile regionFile, int x, int z) {
        super(8096);
        this.regionFile = regionFile;
        this.chunkX = x;
        this.chunkZ = z;
    }

    @Override
    public void close() throws IOException {
        // Only the first count bytes of buf are valid, and each call to close writes the chunk
        // again.
        regionFile.writeChunk(chunkX, chunkZ, buf, count);
    }

}
