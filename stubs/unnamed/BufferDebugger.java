// Stands in for the shader vertex encoder (pending VertexEncoder.java, whose block classes do not compile yet): shader mode is off, so it encodes nothing.
package unnamed;

public class BufferDebugger {
    public static void createEncoder(VertexBuilder builder) {
        builder.debugger = new BufferDebugger();
    }

    public static void setupLayout(VertexBuilder builder) {
    }

    public static void ensureLayout(VertexBuilder builder) {
    }

    public static void fillStateArray(VertexBuilder builder, int[] data) {
    }

    public static void flushState(VertexBuilder builder) {
    }

    public static void writeStateToBuffer(VertexBuilder builder) {
    }

    public static void pushDefaultState(VertexBuilder builder) {
    }
}
