package unnamed;

/** A request of the client's to the server: to respawn, or to be sent its statistics. */
public class ClientStatusPacket implements Packet<ServerPacketHandler> {
    private ClientStatusAction action;

    public ClientStatusPacket() {
    }

    public ClientStatusPacket(ClientStatusAction action) {
        this.action = action;
    }

    @Override
    public void read(PacketBuffer buffer) {
        this.action = (ClientStatusAction) buffer.readEnumValue(ClientStatusAction.class);
    }

    @Override
    public void write(PacketBuffer buffer) {
        buffer.writeEnumValue(this.action);
    }

    @Override
    public void accept(ServerPacketHandler handler) {
        handler.handleClientStatus(this);
    }

    public ClientStatusAction getAction() {
        return this.action;
    }
}
