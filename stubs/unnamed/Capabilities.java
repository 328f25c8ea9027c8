// Stands in for the renderer's shader switch: shader mode is off, as BufferConfig says.
package unnamed;

public class Capabilities {
    /** Whether model quads are built in the shader pipeline's vertex layout. */
    public static boolean useStateStack() {
        return BufferConfig.isDebugMode();
    }
}
