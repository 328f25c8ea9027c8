package unnamed;

/**
 * Told each time a bandwidth test changes state.
 */
public interface BandwidthTestListener {
    void onStateChanged(BandwidthTest test, TestState state);
}
