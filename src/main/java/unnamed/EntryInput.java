package unnamed;

/** The input a CatalogEntry is applied to (origin unknown; nothing in the tree reads it). */
public interface EntryInput {
}
