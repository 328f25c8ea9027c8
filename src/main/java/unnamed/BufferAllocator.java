package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Allocates the direct, native-order buffers that GL reads from. */
public class BufferAllocator {
    public static synchronized ByteBuffer allocate(int bytes) {
        return ByteBuffer.allocateDirect(bytes).order(ByteOrder.nativeOrder());
    }
}
