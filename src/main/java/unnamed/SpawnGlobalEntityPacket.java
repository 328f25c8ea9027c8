package unnamed;

/**
 * Tells the client a world-wide entity (a lightning bolt) struck at a position.
 */
public class SpawnGlobalEntityPacket implements Packet<PacketVisitor> {

    private int entityId;
    private byte type;
    private double x;
    private double y;
    private double z;

    public SpawnGlobalEntityPacket() {
    }

    /** The entity where it is; type 1 is a lightning bolt, the one kind there is. */
    public SpawnGlobalEntityPacket(Entity entity) {
        this.entityId = entity.getEntityId();
        this.type = (byte) (entity instanceof LightningBolt ? 1 : 0);
        this.x = entity.posX;
        this.y = entity.posY;
        this.z = entity.posZ;
    }

    @Override
    public void read(PacketBuffer buf) {
        this.entityId = buf.readVarInt();
        this.type = buf.readByte();
        this.x = buf.readDouble();
        this.y = buf.readDouble();
        this.z = buf.readDouble();
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeVarInt(this.entityId);
        buf.writeByte(this.type);
        buf.writeDouble(this.x);
        buf.writeDouble(this.y);
        buf.writeDouble(this.z);
    }

    @Override
    public void handle(PacketVisitor handler) {
        handler.handle(this);
    }

    public int getEntityId() {
        return this.entityId;
    }

    public byte getType() {
        return this.type;
    }

    public double getX() {
        return this.x;
    }

    public double getY() {
        return this.y;
    }

    public double getZ() {
        return this.z;
    }
}
