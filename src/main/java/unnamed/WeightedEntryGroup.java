/*
 * Groups SizedValue entries, such as single entries or other groups, and picks one at random in
 * proportion to each entry's size. It then scales the picked Marker's X and Y positions by the
 * group's factors. Because the group is itself a SizedValue, whose size is the sum of its entries
 * and whose value is a fresh pick, groups can nest inside groups.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class WeightedEntryGroup implements SizedValue {
    private final List entries = Lists.newArrayList();
    private final Random random = new Random();
    private final ResourceLocation world;
    private final Listener listener;
    private double scaleX;
    private double scaleY;

    public WeightedEntryGroup(ResourceLocation world, double scaleX, double scaleY, Listener listener) {
        this.world = world;
        this.scaleY = scaleY;
        this.scaleX = scaleX;
        this.listener = listener;
    }

    @Override
    public int size() {
        int i = 0;

        // Sums the sizes of all entries, so a nested group counts with its whole total; an empty
        // list gives 0.
        for (Object entry : this.entries) i += ((SizedValue) entry).size();

        return i;
    }

    public Marker pick() {
        int i = this.size();
        // Random.nextInt rejects a bound of 0, so an empty group or one with zero total weight
        // returns the empty marker instead.
        if (this.entries.isEmpty() || i == 0) return SoundManager.EMPTY;
        // Weighted random choice: walk the entries until the random budget runs out
        int j = this.random.nextInt(i);
        Iterator iterator = this.entries.iterator();
        SizedValue entry;

        do {
            // Guards against running past the last entry, returning the empty marker rather than
            // failing on next().
            if (!iterator.hasNext()) return SoundManager.EMPTY;
            entry = (SizedValue) iterator.next();
            // Example: with weights 3 and 5 the total is 8. For j = 4, the first entry leaves 1,
            // which is still non-negative, and the second leaves -4, so the second is chosen. Any
            // j from 0 to 2 picks the first.
            j -= entry.size();
        } while (j >= 0);

        Marker result = (Marker) entry.value();
        // Scaling changes the marker returned by value() in place, so with nested groups the inner
        // factors and then the outer factors both apply.
        result.setPosX(result.getPosX() * scaleX);
        result.setPosY(result.getPosY() * scaleY);
        return result;
    }

    public void add(SizedValue entry) {
        this.entries.add(entry);
    }

    public ResourceLocation getWorld() {
        return world;
    }

    public Listener getListener() {
        return listener;
    }

    @Override
    public Object value() {
        return this.pick();
    }
}
