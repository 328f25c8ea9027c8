package unnamed;

/** What a Store asks its node whether an entry is of (origin unknown; nothing in the tree reads it). */
public interface Binding {
}
