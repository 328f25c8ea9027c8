package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/** Allocates the direct, native-order buffers that GL reads from. */
public class BufferAllocator {
    public static synchronized ByteBuffer allocate(int bytes) {
        return ByteBuffer.allocateDirect(bytes).order(ByteOrder.nativeOrder());
    }

    public static FloatBuffer createDirectFloatBuffer(int count) {
        return allocate(count << 2).asFloatBuffer();
    }
}
