package unnamed;

/**
 * The server ends the connection, giving the reason.
 */
public class DisconnectPacket implements Packet<PacketVisitor> {

    private ChatComponent reason;

    public DisconnectPacket() {
    }

    public DisconnectPacket(ChatComponent reason) {
        this.reason = reason;
    }

    @Override
    public void read(PacketBuffer buf) {
        this.reason = buf.readTextComponent();
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeTextComponent(this.reason);
    }

    @Override
    public void handle(PacketVisitor handler) {
        handler.handle(this);
    }

    public ChatComponent getReason() {
        return this.reason;
    }
}
