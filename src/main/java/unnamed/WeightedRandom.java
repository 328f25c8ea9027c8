package unnamed;

import java.util.Collection;
import java.util.Random;

/**
 * Picks one entry out of a collection, each with a chance in proportion to its weight.
 */
public class WeightedRandom {
    /** An entry that can be picked; its chance is itemWeight over the total. */
    public static class Entry {
        public int itemWeight;

        public Entry(int itemWeight) {
            this.itemWeight = itemWeight;
        }
    }

    public static int getTotalWeight(Collection<? extends Entry> entries) {
        int total = 0;
        for (Entry entry : entries) {
            total += entry.itemWeight;
        }
        return total;
    }

    /** Null when the collection is empty or every weight is 0. */
    public static Entry pickRandomWeighted(Random random, Collection<? extends Entry> entries) {
        int total = getTotalWeight(entries);
        if (total <= 0) {
            return null;
        }
        int roll = random.nextInt(total);
        for (Entry entry : entries) {
            roll -= entry.itemWeight;
            if (roll < 0) {
                return entry;
            }
        }
        return null;
    }
}
