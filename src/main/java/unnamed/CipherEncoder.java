package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;
import javax.crypto.Cipher;

/**
 * Enciphers the outgoing bytes once the login has turned encryption on; the cipher is set to
 * encrypt, and CipherWrapper writes its output into the encoder's buffer.
 */
public class CipherEncoder extends MessageToByteEncoder<ByteBuf> {

    private final CipherWrapper cipher;

    public CipherEncoder(Cipher cipher) {
        this.cipher = new CipherWrapper(cipher);
    }

    @Override
    protected void encode(ChannelHandlerContext context, ByteBuf in, ByteBuf out) {
        this.cipher.decrypt(in, out);
    }
}
