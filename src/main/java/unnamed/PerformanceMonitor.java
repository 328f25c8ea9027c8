package unnamed;

/**
 * The performance monitor under the name the profiler uses.
 */
public class PerformanceMonitor extends MemoryMonitor {
    public static boolean isActive() {
        return isSampling();
    }
}
