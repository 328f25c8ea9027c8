package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The client's record of its player's statistics and achievements: the counts the server sends, by statistic name. */
public class StatTracker {
    private final Map<String, Integer> counts = new ConcurrentHashMap<String, Integer>();

    /** The count recorded for the statistic of this name; 0 when none was sent. */
    public int readStat(String statName) {
        Integer count = this.counts.get(statName);
        return count == null ? 0 : count;
    }

    /** The count recorded for the statistic. */
    public int readStat(Statistic statistic) {
        return this.readStat(statistic.name);
    }

    /** Records the count the server sent for the statistic. */
    public void setValue(Statistic statistic, int count) {
        this.counts.put(statistic.name, count);
    }
}
