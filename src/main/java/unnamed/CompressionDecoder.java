package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;
import io.netty.handler.codec.DecoderException;
import java.util.List;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Undoes CompressionEncoder on each incoming frame: a length of 0 means the rest is the packet as
 * it is; any other length is the packet's size before it was deflated, which both ends' threshold
 * says is at least the threshold.
 */
public class CompressionDecoder extends ByteToMessageDecoder {

    private final Inflater inflater = new Inflater();
    private int threshold;

    public CompressionDecoder(int threshold) {
        this.threshold = threshold;
    }

    @Override
    protected void decode(ChannelHandlerContext context, ByteBuf in, List<Object> out) throws DataFormatException {
        if (!in.isReadable()) {
            return;
        }
        PacketBuffer buffer = new PacketBuffer(in);
        int length = buffer.readVarInt();
        if (length == 0) {
            out.add(buffer.readBytes(buffer.readableBytes()));
        } else {
            if (length < this.threshold) {
                throw new DecoderException("Compressed packet of " + length + " bytes is below the threshold of " + this.threshold);
            }
            if (length > 2097152) {
                throw new DecoderException("Compressed packet of " + length + " bytes is above the protocol maximum of 2097152");
            }
            byte[] deflated = new byte[buffer.readableBytes()];
            buffer.readBytes(deflated);
            this.inflater.setInput(deflated);
            byte[] data = new byte[length];
            this.inflater.inflate(data);
            this.inflater.reset();
            out.add(Unpooled.wrappedBuffer(data));
        }
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }
}
