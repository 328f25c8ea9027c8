package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;
import java.io.IOException;
import java.util.List;

/**
 * Reads each incoming frame as a packet: its id, in the connection's protocol state, names the
 * packet, which then reads its fields; a frame must hold the packet and nothing more.
 */
public class PacketDecoder extends ByteToMessageDecoder {

    /** The direction of the packets this end receives. */
    private final PacketDirection direction;

    public PacketDecoder(PacketDirection direction) {
        this.direction = direction;
    }

    @Override
    protected void decode(ChannelHandlerContext context, ByteBuf in, List<Object> out) throws Exception {
        if (!in.isReadable()) {
            return;
        }
        PacketBuffer buffer = new PacketBuffer(in);
        int id = buffer.readVarInt();
        ProtocolState state = context.channel().attr(Connection.PROTOCOL).get();
        Packet packet = state.createPacket(this.direction, id);
        if (packet == null) {
            throw new IOException("Bad packet id " + id + " in the " + state + " state");
        }
        packet.read(buffer);
        if (buffer.isReadable()) {
            throw new IOException(packet.getClass().getSimpleName() + " (" + state + " " + id + ") left "
                    + buffer.readableBytes() + " bytes unread");
        }
        out.add(packet);
    }
}
