package unnamed;

/**
 * The first packet of a connection: the client's protocol number, the address and port it dialled,
 * and the state it wants to go on in (status or login).
 */
public class HandshakePacket implements Packet<ServerHandshakeHandler> {

    private int protocolVersion;
    private String host;
    private int port;
    private ProtocolState nextState;

    public HandshakePacket() {
    }

    public HandshakePacket(int protocolVersion, String host, int port, ProtocolState nextState) {
        this.protocolVersion = protocolVersion;
        this.host = host;
        this.port = port;
        this.nextState = nextState;
    }

    @Override
    public void read(PacketBuffer buf) {
        this.protocolVersion = buf.readVarInt();
        this.host = buf.readString(255);
        this.port = buf.readUnsignedShort();
        this.nextState = ProtocolState.byId(buf.readVarInt());
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeVarInt(this.protocolVersion);
        buf.writeString(this.host);
        buf.writeShort(this.port);
        buf.writeVarInt(this.nextState.getId());
    }

    @Override
    public void handle(ServerHandshakeHandler handler) {
        handler.handle(this);
    }

    public int getProtocolVersion() {
        return this.protocolVersion;
    }

    public String getHost() {
        return this.host;
    }

    public int getPort() {
        return this.port;
    }

    public ProtocolState getNextState() {
        return this.nextState;
    }
}
