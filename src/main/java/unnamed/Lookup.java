package unnamed;

/** The profile lookup a LookupCallback reports on (origin unknown; nothing in the tree reads it). */
public interface Lookup {
}
