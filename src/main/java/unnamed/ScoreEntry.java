package unnamed;

/** The entry a Store lists for each child of its node (origin unknown; nothing in the tree reads it). */
public class ScoreEntry {
    public final Option option;

    public ScoreEntry(Option option) {
        this.option = option;
    }
}
