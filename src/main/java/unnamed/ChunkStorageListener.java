package unnamed;

/** Told of a chunk section (origin unknown; nothing in the tree tells one). */
public interface ChunkStorageListener {
    void accept(ChunkStorage section);
}
