package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageDecoder;
import java.util.List;
import javax.crypto.Cipher;

/**
 * Deciphers the incoming bytes once the login has turned encryption on; the cipher is set to
 * decrypt, and CipherWrapper hands back a new buffer of its output.
 */
public class CipherDecoder extends MessageToMessageDecoder<ByteBuf> {

    private final CipherWrapper cipher;

    public CipherDecoder(Cipher cipher) {
        this.cipher = new CipherWrapper(cipher);
    }

    @Override
    protected void decode(ChannelHandlerContext context, ByteBuf in, List<Object> out) {
        out.add(this.cipher.encrypt(context, in));
    }
}
