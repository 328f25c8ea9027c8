package unnamed;

/**
 * The server side of a connection's first packet, the handshake.
 */
public interface ServerHandshakeHandler extends PacketHandler {

    void handle(HandshakePacket packet);
}
