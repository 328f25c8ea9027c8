package unnamed;

/**
 * Tells the server how its resource pack fared: the pack's name and the status.
 */
public class ResourcePackStatusPacket implements Packet<ServerPacketHandler> {

    private String name;
    private ResourcePackStatus status;

    public ResourcePackStatusPacket() {
    }

    public ResourcePackStatusPacket(String name, ResourcePackStatus status) {
        this.name = name;
        this.status = status;
    }

    @Override
    public void read(PacketBuffer buf) {
        this.name = buf.readString(40);
        this.status = buf.readEnum(ResourcePackStatus.class);
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeString(this.name);
        buf.writeEnum(this.status);
    }

    @Override
    public void handle(ServerPacketHandler handler) {
        handler.handle(this);
    }

    public String getName() {
        return this.name;
    }

    public ResourcePackStatus getStatus() {
        return this.status;
    }
}
