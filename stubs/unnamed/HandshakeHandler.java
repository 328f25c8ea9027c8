// Stands in for the server side of a connection's handshake: the server stand-in answers no status request and lets no one log in, so the handshake ends the connection.
package unnamed;

public class HandshakeHandler implements ServerHandshakeHandler {
    private final GameServer server;
    private final Connection connection;

    public HandshakeHandler(GameServer server, Connection connection) {
        this.server = server;
        this.connection = connection;
    }

    @Override
    public void handle(HandshakePacket packet) {
        this.connection.close(new TextComponent("This server takes no " + packet.getNextState() + " connections"));
    }

    @Override
    public void handle(ChatComponent reason) {
    }
}
