package unnamed;

/**
 * An entity that may belong to another one, as a tamed animal belongs to its player.
 */
public interface Ownable {
    /** The owner's id as text, empty when there is none. */
    String getOwnerId();

    Entity getOwnerEntity();
}
