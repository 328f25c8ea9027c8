package unnamed;

/**
 * What a ray trace hit: nothing, a block or an entity.
 */
public enum RayTraceType {
    MISS,
    BLOCK,
    ENTITY;
}
