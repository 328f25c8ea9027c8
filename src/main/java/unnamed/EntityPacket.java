/*
 * Carries an entity id and a one-byte action code. readFrom and writeTo keep the same field order,
 * an int and then a byte. processPacket hands the packet to a listener that must also be a
 * PacketVisitor.
 */
package unnamed;

public class EntityPacket implements Packet {
    private int entityId;
    private byte action;

    public EntityPacket() {
    }

    public EntityPacket(Entity entity, byte action) {
        this.entityId = entity.getEntityId();
        this.action = action;
    }

    @Override
    public void readFrom(PacketBuffer buf) {
        this.entityId = buf.readInt();
        this.action = buf.readByte();
    }

    @Override
    public void writeTo(PacketBuffer buf) {
        buf.writeInt(this.entityId);
        buf.writeByte(this.action);
    }

    public void accept(PacketVisitor visitor) {
        visitor.visit(this);
    }

    /**
     * Looks the id up in the given world at call time, since the packet stores only the id and no
     * entity reference.
     */
    public Entity getEntity(World world) {
        return world.getEntityById(entityId);
    }

    public byte getAction() {
        return action;
    }

    @Override
    public void processPacket(PacketHandler listener) {
        accept((PacketVisitor) listener);
    }
}
