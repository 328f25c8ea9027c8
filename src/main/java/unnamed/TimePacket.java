/*
 * A packet carrying a single long; read and write each handle exactly that one long on the buffer.
 */
package unnamed;

public class TimePacket implements Packet {

    private long value;

    public TimePacket() {}

    public TimePacket(long value) {
        this.value = value;
    }

    @Override
    public void read(PacketBuffer buffer) {

        this.value = buffer.readLong();
    }

    @Override
    public void write(PacketBuffer buffer) {

        buffer.writeLong(this.value);
    }

    public void visit(PacketVisitor listener) {
        listener.handleTime(this);
    }

    public long getValue() {
        return this.value;
    }

    @Override
    public void visit(PacketHandler listener) {
        // Casts to PacketVisitor before dispatching to handleTime, so a handler of another type
        // fails with ClassCastException.
        this.visit((PacketVisitor) listener);
    }
}
