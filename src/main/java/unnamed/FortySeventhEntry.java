package unnamed;

/**
 * A module the {@link EntryManager} registers. Nothing in the client says what it does, so it has
 * no settings and no behaviour, and sits in no TabGui category.
 */
public class FortySeventhEntry extends Module {
    public FortySeventhEntry() {
        super("FortySeventhEntry", 0, 0, Category.NONE, "", new String[0], false);
    }
}
