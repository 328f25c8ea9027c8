package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

/** Allocates the direct, native-order buffers that GL reads from. */
public class BufferAllocator {
    public static synchronized ByteBuffer allocate(int bytes) {
        return ByteBuffer.allocateDirect(bytes).order(ByteOrder.nativeOrder());
    }

    public static FloatBuffer createDirectFloatBuffer(int count) {
        return allocate(count << 2).asFloatBuffer();
    }

    public static FloatBuffer createFloatBuffer(int count) {
        return createDirectFloatBuffer(count);
    }

    public static ByteBuffer createDirectByteBuffer(int bytes) {
        return allocate(bytes);
    }

    public static IntBuffer createIntBuffer(int count) {
        return allocate(count << 2).asIntBuffer();
    }
}
