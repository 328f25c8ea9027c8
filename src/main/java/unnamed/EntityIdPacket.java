/*
 * Packet carrying only an entity id, sent and read as a VarInt; the receiver looks the entity up
 * in a World by that id, and generic handling is routed to a PacketVisitor.
 */
package unnamed;

public class EntityIdPacket implements Packet {
    public int entityId;

    public EntityIdPacket() {
    }

    public EntityIdPacket(Entity entity) {
        this.entityId = entity.getEntityId();
    }

    @Override
    public void read(PacketBuffer buffer) {
        this.entityId = buffer.readVarInt();
    }

    @Override
    public void write(PacketBuffer serializer) {
        serializer.writeVarInt(this.entityId);
    }

    public void handle(PacketVisitor visitor) {
        visitor.visit(this);
    }

    public Entity getEntity(World world) {
        return world.getEntity(this.entityId);
    }

    @Override
    public void handle(PacketHandler handler) {
        handle((PacketVisitor)handler);
    }
}
