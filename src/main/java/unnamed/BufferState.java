package unnamed;

import java.nio.ByteBuffer;

import org.lwjgl.opengl.GL15;

/** A GL vertex-buffer object holding one render layer of a chunk. */
public class BufferState {
    private int bufferId;

    public BufferState() {
        this.bufferId = GL15.glGenBuffers();
    }

    /** Replaces the buffer's contents with the data from its position to its limit. */
    public void bufferData(ByteBuffer data) {
        GL15.glBindBuffer(GL15.GL_ARRAY_BUFFER, this.bufferId);
        GL15.glBufferData(GL15.GL_ARRAY_BUFFER, data, GL15.GL_STATIC_DRAW);
        GL15.glBindBuffer(GL15.GL_ARRAY_BUFFER, 0);
    }

    public void deleteGlBuffers() {
        if (this.bufferId >= 0) {
            GL15.glDeleteBuffers(this.bufferId);
            this.bufferId = -1;
        }
    }
}
