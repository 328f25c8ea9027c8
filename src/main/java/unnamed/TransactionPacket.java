/*
 * Packet carrying a single int id as a VarInt, with one constructor for sending and an empty one
 * to be filled by read; handling is routed to PacketVisitor.handle.
 */
package unnamed;

public class TransactionPacket implements Packet {
    private int id;

    public TransactionPacket() {
    }

    public TransactionPacket(int id) {
        this.id = id;
    }

    public void handle(PacketVisitor packetListener) {
        packetListener.handle(this);
    }

    @Override
    public void read(PacketBuffer buffer) {
        this.id = buffer.readVarInt();
    }

    @Override
    public void write(PacketBuffer serializer) {
        serializer.writeVarInt(this.id);
    }

    public int getId() {
        return this.id;
    }

    @Override
    public void handle(PacketHandler handler) {
        handle((PacketVisitor)handler);
    }
}
