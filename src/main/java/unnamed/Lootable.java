package unnamed;

/**
 * Marks an ambient creature: one without sounds of its own that falls unharmed and is not solid.
 */
public interface Lootable {
}
