/*
 * Carries a link between two entities as a packet, made of a type, an entity id and a second
 * entity id. write sends the two ids as ints and then the type as a byte, and read takes them back
 * in that same order. accept hands the packet to a visitor.
 */
package unnamed;

public class EntityLink implements Packet<PacketVisitor> {
    private int type;
    private int entityId;
    private int otherId;

    public EntityLink() {
    }

    public EntityLink(int type, Entity entity, Entity other) {
        this.type = type;
        this.entityId = entity.getEntityId();
        // A null second entity is sent as id -1.
        this.otherId = other != null ? other.getEntityId() : -1;
    }

    @Override
    public void read(PacketBuffer buf) {
        this.entityId = buf.readInt();
        this.otherId = buf.readInt();
        // Read unsigned, so the type comes back in the range 0 to 255.
        this.type = buf.readUnsignedByte();
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeInt(this.entityId);
        buf.writeInt(this.otherId);
        buf.writeByte(this.type);
    }

    @Override
    public void accept(PacketVisitor visitor) {
        visitor.visit(this);
    }

    public int getType() {
        return this.type;
    }

    public int getEntityId() {
        return this.entityId;
    }

    public int getOtherId() {
        return this.otherId;
    }
}
