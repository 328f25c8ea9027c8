package unnamed;

/** A child of the node a Store lists (origin unknown; nothing in the tree reads it). */
public interface Option {
}
