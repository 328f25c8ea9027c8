package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

/**
 * Puts each outgoing frame's length, as a var-int, before it; the splitter at the other end reads
 * it back.
 */
public class PacketPrepender extends MessageToByteEncoder<ByteBuf> {

    @Override
    protected void encode(ChannelHandlerContext context, ByteBuf frame, ByteBuf out) {
        PacketBuffer buffer = new PacketBuffer(out);
        buffer.writeVarInt(frame.readableBytes());
        buffer.writeBytes(frame, frame.readerIndex(), frame.readableBytes());
    }
}
