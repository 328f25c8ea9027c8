package unnamed;

/** What a chunk-compile task does. */
public enum TaskKind {
    REBUILD_CHUNK
}
