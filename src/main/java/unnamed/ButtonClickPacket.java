package unnamed;

/**
 * Tells the server that a button of the open window was clicked (an enchanting option, say): the
 * window's id and the button's number, one byte each.
 */
public class ButtonClickPacket implements Packet<ServerPacketHandler> {
    private int windowId;
    private int button;

    public ButtonClickPacket() {
    }

    public ButtonClickPacket(int windowId, int button) {
        this.windowId = windowId;
        this.button = button;
    }

    @Override
    public void read(PacketBuffer buf) {
        this.windowId = buf.readByte();
        this.button = buf.readByte();
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeByte(this.windowId);
        buf.writeByte(this.button);
    }

    @Override
    public void handle(ServerPacketHandler handler) {
        handler.handle(this);
    }

    public int getWindowId() {
        return this.windowId;
    }

    public int getButton() {
        return this.button;
    }
}
