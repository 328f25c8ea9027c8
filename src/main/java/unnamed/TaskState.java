package unnamed;

/** How far a chunk-compile task has come. */
public enum TaskState {
    PENDING,
    COMPILING,
    UPLOADING,
    DONE
}
