package unnamed;

/** A key a Position is known by (origin unknown; nothing in the tree reads it). */
public interface PositionKey {
}
