package unnamed;

/**
 * The server side of a connection's handshake: it switches the connection to the state the client
 * asks for and hands it to that state's listener, the server's status or its login.
 */
public class HandshakeHandler implements ServerHandshakeHandler {
    private final GameServer server;
    private final Connection connection;

    public HandshakeHandler(GameServer server, Connection connection) {
        this.server = server;
        this.connection = connection;
    }

    @Override
    public void handle(HandshakePacket packet) {
        switch (packet.getNextState()) {
            case LOGIN:
                this.connection.setProtocolState(ProtocolState.LOGIN);
                if (packet.getProtocolVersion() != ProtocolInfo.VERSION) {
                    ChatComponent reason = new TextComponent("This server speaks protocol " + ProtocolInfo.VERSION
                            + ", the client " + packet.getProtocolVersion());
                    this.connection.send(new ProfileRefTag(reason));
                    this.connection.close(reason);
                } else {
                    this.connection.setListener(new ServerLoginListener(this.server, this.connection));
                }
                break;
            case STATUS:
                this.connection.setProtocolState(ProtocolState.STATUS);
                this.connection.setListener(new ServerStatusListener(this.server, this.connection));
                break;
            default:
                throw new UnsupportedOperationException("Invalid intention " + packet.getNextState());
        }
    }

    @Override
    public void handle(ChatComponent reason) {
    }
}
