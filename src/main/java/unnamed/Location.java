package unnamed;

/** The place a Navigable is asked about (origin unknown; nothing in the tree reads it). */
public interface Location {
}
