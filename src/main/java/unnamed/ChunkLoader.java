package unnamed;

/**
 * Reads and writes the chunks of one dimension of a save.
 */
public interface ChunkLoader {
}
