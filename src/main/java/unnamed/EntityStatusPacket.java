/*
 * Sends an entity id as a variable-length int followed by a status code as one byte, which read
 * takes back as unsigned; the Entity constructor keeps only the id, and generic dispatch casts the
 * handler to PacketVisitor.
 */
package unnamed;

public class EntityStatusPacket implements Packet {

    private int entityId, status;

    public EntityStatusPacket() {
    }

    public EntityStatusPacket(Entity entity, int status) {
        entityId = entity.getEntityId();
        this.status = status;
    }

    @Override
    public void read(PacketBuffer buf) {
        // Must mirror write: id first, then status.
        entityId = buf.readVarInt();
        status = buf.readUnsignedByte();
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeVarInt(entityId);
        buf.writeByte(status);
    }

    public void handle(PacketVisitor visitor) {
        visitor.handleEntityStatus(this);
    }

    public int getEntityId() {
        return entityId;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public void handle(PacketHandler handler) {
        handle((PacketVisitor) handler);
    }
}
