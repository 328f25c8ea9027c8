package unnamed;

/**
 * The server side of the status state: the server's status for the client's request, then its
 * ping sent back as a pong, after which the connection ends.
 */
public class ServerStatusListener implements StatusPacketListener {
    private static final ChatComponent HANDLED = new TextComponent("Status request has been handled.");
    private final GameServer server;
    private final Connection connection;

    public ServerStatusListener(GameServer server, Connection connection) {
        this.server = server;
        this.connection = connection;
    }

    @Override
    public void visit(NoOpMessage request) {
        this.connection.send(new StatusResponsePacket(getStatus()));
    }

    @Override
    public void visit(StatusPingPacket ping) {
        this.connection.send(new StatusPongPacket(ping.getTime()));
        this.connection.close(HANDLED);
    }

    /** The server's own answers; they never come back to it. */
    @Override
    public void visit(StatusResponsePacket response) {
    }

    @Override
    public void visit(StatusPongPacket pong) {
    }

    @Override
    public void handle(ChatComponent reason) {
    }

    /** The server's description, how many players it has and takes, and the version it speaks. */
    private SlotHolder getStatus() {
        BaseHandler players = this.server.getPlayerList();
        SlotHolder status = new SlotHolder();
        status.setDescription(new TextComponent(this.server.getMotd()));
        status.setPlayers(new StatusPlayers(players.capacity(), players.current()));
        status.setVersion(new ProtocolInfo(Versions.targetVersion, ProtocolInfo.VERSION));
        return status;
    }
}
