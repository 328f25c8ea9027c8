/*
 * Declares the operations a chunk-grid store offers: loaded checks and section lookup by chunk
 * coordinates, neighbour linking and placement checks, filling, creature collection, range marking
 * and clearing. Behaviour comes entirely from implementations.
 */
package unnamed;

import java.util.List;

public interface ChunkData
{
    boolean isLoaded(int chunkX, int chunkZ);

    Chunk getSection(int chunkX, int chunkZ);

    Chunk getNeighbor(BlockPos direction);

    void link(ChunkData neighbor, int x, int y);

    boolean canPlace(ChunkData neighbor, Chunk section, int thisX, int thisY);

    boolean tryFill(boolean isNether, ProgressListener pool);

    boolean isDirty();

    boolean isEmpty();

    String describe();

    List collect(EnumCreatureType type, BlockPos direction);

    BlockPos resolve(World type, String name, BlockPos fallback);

    int size();

    void mark(Chunk space, int low, int high);

    void clear();
}
