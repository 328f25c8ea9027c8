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
}
