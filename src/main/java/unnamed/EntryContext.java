package unnamed;

/** The context a CatalogEntry is applied in (origin unknown; nothing in the tree reads it). */
public interface EntryContext {
}
