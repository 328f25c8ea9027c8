package unnamed;

/**
 * Something counted for each player (items used, blocks mined, achievements). name is its key,
 * as stored and sent to the client.
 */
public class Statistic {
    public final String name;

    public Statistic(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }

    private ChatComponent displayName;
    private ScoreCriteria criteria;

    public Statistic(String name, ChatComponent displayName) {
        this(name);
        this.displayName = displayName;
    }

    /** The score criterion counting this statistic, made and registered by name on first use. */
    public ScoreCriteria getValue() {
        if (this.criteria == null) {
            this.criteria = new SimpleCriteria(this.name);
        }
        return this.criteria;
    }

    /** The count as the statistics lists show it. */
    public String getText(int value) {
        return String.valueOf(value);
    }
}
