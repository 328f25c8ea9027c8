/*
 * Inclusive integer range that accepts its bounds in either order.
 */
package unnamed;

public class IntRange
{
    private int min;
    private int max;

    public IntRange(int a, int b)
    {
        // Sorting the arguments keeps min at or below max, so new IntRange(5, 2) covers 2 through
        // 5.
        this.min = Math.min(a, b);
        this.max = Math.max(a, b);
    }

    public boolean contains(int value)
    {
        // Both bounds are inclusive: for 2..5, contains(5) is true and contains(6) is false.
        if(value < this.min) return false;
        if(value > this.max) return false;

        return true;
    }

    @Override
    public String toString()
    {
        return "min: " + this.min + ", max: " + this.max;
    }

    /** The spelling RangeList uses for contains. */
    public boolean isInRange(int value) {
        return contains(value);
    }
}
