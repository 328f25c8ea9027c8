// Stands in for the client's record of its player's statistics and achievements: the client player keeps one, nothing is recorded.
package unnamed;

public class StatTracker {

    /** The count recorded for the statistic of this name; nothing is recorded, so 0. */
    public int readStat(String statName) {
        return 0;
    }

    /** The count recorded for the statistic. */
    public int readStat(Statistic statistic) {
        return this.readStat(statistic.name);
    }
}
