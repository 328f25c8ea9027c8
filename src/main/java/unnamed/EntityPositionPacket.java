/*
 * Packet announcing an experience orb: its entity id, a fixed-point position and a data value.
 * read takes the fields back in the same order write sends them.
 */
package unnamed;

public class EntityPositionPacket implements Packet {
    private int entityId;
    private int x;
    private int y;
    private int z;
    private int data;

    public EntityPositionPacket() {
    }

    public EntityPositionPacket(EntityXPOrb entity) {
        this.entityId = entity.getEntityId();
        // Positions become fixed point in 1/32 units, floored: posX 10.5 becomes 336, and -0.01
        // becomes -1 rather than 0.
        this.x = MathHelper.floor(entity.posX * 32.0);
        this.y = MathHelper.floor(entity.posY * 32.0);
        this.z = MathHelper.floor(entity.posZ * 32.0);
        this.data = entity.getData();
    }

    @Override
    public void read(PacketBuffer buffer) {
        this.entityId = buffer.readVarInt();
        this.x = buffer.readInt();
        this.y = buffer.readInt();
        this.z = buffer.readInt();
        // Data travels as a short, so only values within the short range round-trip unchanged.
        this.data = buffer.readShort();
    }

    @Override
    public void write(PacketBuffer serializer) {
        serializer.writeVarInt(this.entityId);
        serializer.writeInt(this.x);
        serializer.writeInt(this.y);
        serializer.writeInt(this.z);
        serializer.writeShort(this.data);
    }

    public void handle(PacketVisitor visitor) {
        visitor.visit(this);
    }

    public int getEntityId() {
        return this.entityId;
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    public int getZ() {
        return this.z;
    }

    public int getData() {
        return this.data;
    }

    @Override
    public void handle(PacketHandler handler) {
        handle((PacketVisitor)handler);
    }
}
