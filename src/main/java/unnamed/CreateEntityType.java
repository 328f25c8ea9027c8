package unnamed;

/**
 * How a chunk answers a tile-entity lookup where none is stored yet: create it now, queue its
 * creation, or only check.
 */
public enum CreateEntityType {
    IMMEDIATE,
    QUEUED,
    CHECK
}
