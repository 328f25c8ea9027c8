package unnamed;

/** The type of a CatalogEntry, known by its id (origin unknown). */
public interface EntryType {
    String getId();
}
