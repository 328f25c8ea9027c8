package unnamed;

/**
 * Switches of the profiler's hooks: whether the tick section hands the CPU sample over to the
 * allocation sample, and whether the render and display sections mark the render phase. Both are
 * off until turned on.
 */
public class Settings {
    public static boolean trackTick;
    public static boolean trackRenderPhase;

    public static boolean shouldTrackTick() {
        return trackTick;
    }

    public static boolean shouldTrackRenderPhase() {
        return trackRenderPhase;
    }
}
