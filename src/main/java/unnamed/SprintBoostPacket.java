/*
 * Packet that carries a single sprint boost id, written to and read from the buffer as one byte.
 */
package unnamed;

public class SprintBoostPacket implements Packet {
    private int sprintBoostId;

    public SprintBoostPacket() {
    }

    public SprintBoostPacket(int sprintBoostId) {
        this.sprintBoostId = sprintBoostId;
    }

    @Override
    public void readFrom(PacketBuffer buf) {
        this.sprintBoostId = buf.readByte();
    }

    @Override
    public void writeTo(PacketBuffer buf) {
        buf.writeByte(sprintBoostId);
    }

    public void handle(PacketVisitor handler) {
        handler.handle(this);
    }

    public int getSprintBoostId() { return sprintBoostId; }

    @Override
    public void handle(PacketHandler handler) {
        // Dispatches through the PacketVisitor overload, so the handler must also be a
        // PacketVisitor.
        handle((PacketVisitor) handler);
    }
}
