package unnamed;

/** A screen that waits for data from the server and shows loading dots until it arrives. */
public interface ProgressMeter {
    /** The frames of the loading animation, one after another. */
    String[] loadingDots = {".", "..", "..."};

    /** Called when the awaited data has arrived. */
    void show();

    boolean isLoaded();
}
