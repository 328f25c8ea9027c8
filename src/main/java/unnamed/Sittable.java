package unnamed;

/**
 * Marks an entity that no player can sit on.
 */
public interface Sittable {
}
