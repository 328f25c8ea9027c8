package unnamed;

/**
 * The {@link EntryManager}'s default entry. Nothing in the client says what it does, so it has no
 * settings and no behaviour, and sits in no TabGui category.
 */
public class DefaultEntry extends Module {
    public DefaultEntry() {
        super("DefaultEntry", 0, 0, Category.NONE, "", new String[0], false);
    }
}
