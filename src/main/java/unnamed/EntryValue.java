package unnamed;

/** What applying a CatalogEntry gives (origin unknown; nothing in the tree reads it). */
public interface EntryValue {
}
