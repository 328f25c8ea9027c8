package unnamed;

/**
 * A line of chat the player sends: a message, or a command when it starts with a slash.
 */
public class ChatPacket implements Packet<ServerPacketHandler> {

    private String text;

    public ChatPacket() {
    }

    public ChatPacket(String text) {
        this.text = text;
    }

    @Override
    public void read(PacketBuffer buf) {
        this.text = buf.readString(100);
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeString(this.text);
    }

    @Override
    public void handle(ServerPacketHandler handler) {
        handler.handle(this);
    }

    public String getText() {
        return this.text;
    }
}
