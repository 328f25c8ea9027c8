package unnamed;

/**
 * The phase of the frame being drawn: the profiler's display section sets displaying, its render
 * section clears it.
 */
public class RenderPhase {
    public static boolean displaying;
}
