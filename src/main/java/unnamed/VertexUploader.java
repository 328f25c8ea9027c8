package unnamed;

import java.nio.ByteBuffer;

/** Hands a finished vertex build to the vertex-buffer object chosen with {@link #prepare}. */
public class VertexUploader {
    private BufferState target;

    public void prepare(BufferState target) {
        this.target = target;
    }

    /** Uploads the build and resets the builder; the size is passed back, as the caller reads it. */
    public int upload(VertexBuilder builder, int size) {
        ByteBuffer data = builder.getByteBuffer();
        data.position(0);
        data.limit(size);
        this.target.bufferData(data);
        builder.reset();
        return size;
    }
}
