package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;
import java.io.IOException;

/**
 * Writes an outgoing packet as its id, in the connection's protocol state, then its fields.
 */
public class PacketEncoder extends MessageToByteEncoder<Packet> {

    /** The direction of the packets this end sends. */
    private final PacketDirection direction;

    public PacketEncoder(PacketDirection direction) {
        this.direction = direction;
    }

    @Override
    protected void encode(ChannelHandlerContext context, Packet packet, ByteBuf out) throws IOException {
        ProtocolState state = context.channel().attr(Connection.PROTOCOL).get();
        Integer id = state.getPacketId(this.direction, packet);
        if (id == null) {
            throw new IOException(packet.getClass().getSimpleName() + " is no " + this.direction + " packet of the " + state + " state");
        }
        PacketBuffer buffer = new PacketBuffer(out);
        buffer.writeVarInt(id);
        packet.write(buffer);
    }
}
