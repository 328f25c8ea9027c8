package unnamed;

/** Marks an entity that mobs never pick as a target. */
public interface IgnoredEntity {
}
