package unnamed;

public final class Stopwatch {
    /**
     * Stores the time in milliseconds when the stopwatch was created (also when it was last reset)
     */
    private long startTime = System.nanoTime() / 1000000L;

    /**
     * Restarts timing only when the time has passed and reset is true.
     */
    public boolean hasElapsedReset(long time, boolean reset) {

        if (getElapsed() >= time) {
            if (reset) {
                reset();
            }

            return true;
        }

        return false;
    }

    public boolean hasElapsed(long time) {

        if (getElapsed() >= time) {
            return true;
        }
        return false;
    }

    public boolean hasDelayPassed(int CPS) {
        // Integer division: CPS 12 gives 83 - 50 = 33 ms. CPS of 20 or more always passes; 0
        // throws ArithmeticException.
        if (getElapsed() >= (1000 / CPS) - 50) {
            // interval between clicks in ms, less 50ms
            return true;
        }
        return false;
    }

    public boolean hasRatioDelayPassed(int ratio, int divBy) {
        // Integer division, as above; divBy 0 throws.
        if (getElapsed() >= (ratio / divBy) - 50) {

            return true;
        }
        return false;
    }

    public long getElapsed() {
        return System.nanoTime() / 1000000L - this.startTime;
    }

    public void reset() {
        this.startTime = System.nanoTime() / 1000000L;
    }

}
