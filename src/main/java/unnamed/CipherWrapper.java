package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;

import javax.crypto.Cipher;

/**
 * Runs netty buffers through a cipher, reusing scratch arrays between calls.
*/
public class CipherWrapper {
	
    /**
     * The encryption/decryption cipher.
    */
    private final Cipher cipher;

    /**
     * Scratch array holding the bytes read from the source buffer.
    */
    private byte[] pendingInput = new byte[0];

    /**
     * Scratch array receiving the cipher output.
    */
    private byte[] pendingOutput = new byte[0];

    /**
     * Constructs a new {@link CipherWrapper}
     * 
     * @param cipher the {@link Cipher} instance
    */
    protected CipherWrapper(Cipher cipher) {
        this.cipher = cipher;
    }
    
    /**
     * Reads all readable bytes of the {@link ByteBuf} into the input array and returns that array.
     * @param buffer the backing container
     * @return the input array; only the first readable-bytes entries are valid
    */
    private byte[] readAll(ByteBuf buffer) {
        int lengthReceiveBuffer = buffer.readableBytes();
    	// The array only grows and keeps the largest size seen. Calls on one instance must not
    	// overlap, since both methods share the scratch arrays.
    	if (pendingInput.length < lengthReceiveBuffer) {
            pendingInput = new byte[lengthReceiveBuffer];
    	}
    	
        // This consumes the buffer: its reader index moves past every readable byte.
        buffer.readBytes(pendingInput, 0, lengthReceiveBuffer);
        return pendingInput;
    }

    /**
     * Runs the readable bytes of {@code buffer} through the cipher into a
     * new heap buffer allocated from the context.
     * @param context the channel context used to allocate buffers
     * @param buffer the source buffer, will <b>not</b> be released
     * @return the {@link ByteBuf} as the output
     */
    protected ByteBuf encrypt(ChannelHandlerContext context, ByteBuf buffer) {
        try {
            // The length is taken before readAll, because afterwards the buffer reports zero
            // readable bytes.
            int lengthReceiveBuffer = buffer.readableBytes();
            byte[] receiveBuffer = readAll(buffer);
            // getOutputSize is an upper bound. The writer index is then set to the count that
            // update actually produced.
            ByteBuf decryptedBuffer = context.alloc().heapBuffer(cipher.getOutputSize(lengthReceiveBuffer));
            // The output is written at arrayOffset because a heap buffer may start partway into
            // its backing array.
            decryptedBuffer.writerIndex(cipher.update(receiveBuffer, 0, lengthReceiveBuffer, decryptedBuffer.array(), decryptedBuffer.arrayOffset()));
            return decryptedBuffer;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    /**
     * Runs the readable bytes of {@code in} through the cipher and writes the result to {@code out}.
     *
     * @param in the source buffer
     * @param out the destination buffer
     */
    protected void decrypt(ByteBuf in, ByteBuf out) {
        try {
            int lengthReceiveBuffer = in.readableBytes();
            byte[] receiveBuffer = readAll(in);
            int decryptedBufferLength = cipher.getOutputSize(lengthReceiveBuffer);
            if (pendingOutput.length < decryptedBufferLength) {
                pendingOutput = new byte[decryptedBufferLength];
            }
    
            // Only update is called, never doFinal, so the cipher's state carries over from one
            // call to the next.
            out.writeBytes(pendingOutput, 0, cipher.update(receiveBuffer, 0, lengthReceiveBuffer, pendingOutput));
        } catch (Throwable e) {
        	throw sneakyThrow(e);
        }
    }

    /**
     * Rethrows the given throwable unchanged, without declaring checked exceptions.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // This never returns normally. The RuntimeException return type only lets callers write
        // "throw sneakyThrow(t)".
        throw (T) thrown;
    }
}
