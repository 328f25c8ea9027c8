package unnamed;

/**
 * Tells the client a non-living entity (a vehicle, a projectile, a dropped item ...) appeared:
 * its id, kind, position and facing, and one int of kind-specific data.
 */
public class SpawnObjectPacket implements Packet<PacketVisitor> {

    private int entityId;
    private byte type;
    private double x;
    private double y;
    private double z;
    private byte pitch;
    private byte yaw;
    private int data;

    public SpawnObjectPacket() {
    }

    public SpawnObjectPacket(Entity entity, int type, int data) {
        this.entityId = entity.getEntityId();
        this.type = (byte) type;
        this.x = entity.posX;
        this.y = entity.posY;
        this.z = entity.posZ;
        this.pitch = (byte) (int) (entity.rotationPitch * 256.0F / 360.0F);
        this.yaw = (byte) (int) (entity.rotationYaw * 256.0F / 360.0F);
        this.data = data;
    }

    @Override
    public void read(PacketBuffer buf) {
        this.entityId = buf.readVarInt();
        this.type = buf.readByte();
        this.x = buf.readDouble();
        this.y = buf.readDouble();
        this.z = buf.readDouble();
        this.pitch = buf.readByte();
        this.yaw = buf.readByte();
        this.data = buf.readInt();
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeVarInt(this.entityId);
        buf.writeByte(this.type);
        buf.writeDouble(this.x);
        buf.writeDouble(this.y);
        buf.writeDouble(this.z);
        buf.writeByte(this.pitch);
        buf.writeByte(this.yaw);
        buf.writeInt(this.data);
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

    public byte getPitch() {
        return this.pitch;
    }

    public byte getYaw() {
        return this.yaw;
    }

    public int getData() {
        return this.data;
    }
}
