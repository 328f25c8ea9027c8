package unnamed;

public class BufferDebugger extends VertexEncoder {
}
