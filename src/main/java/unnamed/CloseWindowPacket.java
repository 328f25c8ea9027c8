package unnamed;

/**
 * Closes the window with the given id.
 */
public class CloseWindowPacket implements Packet<PacketVisitor> {

    private int windowId;

    public CloseWindowPacket() {
    }

    public CloseWindowPacket(int windowId) {
        this.windowId = windowId;
    }

    @Override
    public void read(PacketBuffer buf) {
        this.windowId = buf.readUnsignedByte();
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeByte(this.windowId);
    }

    @Override
    public void handle(PacketVisitor handler) {
        handler.handle(this);
    }

    public int getWindowId() {
        return this.windowId;
    }
}
