/*
 * Fixed catalog entry that only holds a name and a type. Its surface block is the type's id, and
 * apply always throws UnsupportedOperationException.
 */
package unnamed;

public class NamedEntry implements CatalogEntry {

    private String name;
    private EntryType type;

    public NamedEntry(String name, EntryType type) {
        this.name = name;
        this.type = type;
    }

    @Override
    public EntryValue apply(EntryContext context, EntryInput input) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getSurfaceBlock() {
        // A null type passed to the constructor makes this throw NullPointerException.
        return type.getId();
    }

    @Override
    public boolean isFixed() {
        return true;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public EntryType getType() {
        return type;
    }
    
}
