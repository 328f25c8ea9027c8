/*
 * Carries an action code, a short value and an on/off flag; read and write handle the fields in
 * the same order (byte, short, byte flag), so the two must change together, and generic dispatch
 * casts the handler to ServerPacketHandler.
 */
package unnamed;

public class ActionPacket implements Packet {

    private int action;
    private short value;
    private boolean enabled;

    public ActionPacket() {}

    public ActionPacket(int action, short value, boolean enabled) {
        this.action = action;
        this.value = value;
        this.enabled = enabled;
    }

    public void handle(ServerPacketHandler listener) {
        listener.handleAction(this);
    }

    @Override
    public void read(PacketBuffer buf) {
        action = buf.readByte();
        value = buf.readShort();
        // Any nonzero byte reads back as true, matching write's 1 or 0.
        enabled = buf.readByte() != 0;
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeByte(action);
        buf.writeShort(value);
        buf.writeByte(enabled ? 1 : 0);
    }

    public int getAction() {
        return action;
    }

    public short getValue() {
        return value;
    }

    @Override
    public void handle(PacketHandler handler) {
        handle((ServerPacketHandler) handler);
    }
}
