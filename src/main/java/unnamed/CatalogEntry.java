package unnamed;

/** An entry known by its name and type (origin unknown; NamedEntry is the only kind in the tree). */
public interface CatalogEntry {
    EntryValue apply(EntryContext context, EntryInput input);

    String getSurfaceBlock();

    boolean isFixed();

    String getName();

    EntryType getType();
}
