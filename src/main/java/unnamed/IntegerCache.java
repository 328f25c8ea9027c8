package unnamed;

public class IntegerCache {

    private static final int CACHE_SIZE = 4_096;

    /**
     * Index i holds the Integer for i, so valueOf reads CACHE[value] directly for 0 to 4095.
     */
    private static final Integer[] CACHE = createCache(CACHE_SIZE);

    private static Integer[] createCache(final int size) {
        final Integer[] slots = new Integer[size];
        for (int i = 0; i < size; i++) {
            slots[i] = new Integer(i);
        }
        return slots;
    }

    // Values inside the cache range share one instance; all others get a fresh one.
    public static Integer valueOf(final int value) {
        return value >= 0 && value < CACHE_SIZE ? CACHE[value] : new Integer(value);
    }
}
