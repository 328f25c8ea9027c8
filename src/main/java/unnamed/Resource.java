package unnamed;

/** A resource bound to a chunk section, as EmptyResource implements it (origin unknown; nothing in the tree uses one). */
public interface Resource {
    void refresh();

    void bind(ChunkStorage section);

    int size();

    void configure(boolean first, boolean second);

    void close();

    ResourceSnapshot copy();
}
