package unnamed;

import java.util.Random;

/**
 * The range a villager trade draws a count or a price from, both ends included. The trades read a
 * negative range as "that many items for one emerald".
 */
public class PriceRange {
    public final int min;
    public final int max;

    public PriceRange(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public int getCount(Random random) {
        return this.min >= this.max ? this.min : this.min + random.nextInt(this.max - this.min + 1);
    }
}
