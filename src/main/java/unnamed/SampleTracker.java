package unnamed;

/**
 * One measure of the performance monitor: the nanoseconds spent between begin and end calls, added
 * up in value until reset.
 */
public class SampleTracker {
    public long value;
    private long start;

    public void begin() {
        this.start = System.nanoTime();
    }

    public void end() {
        this.value += System.nanoTime() - this.start;
    }

    public void reset() {
        this.value = 0L;
    }
}
