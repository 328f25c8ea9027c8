package unnamed;

/**
 * Tells the client a living entity appeared: id, kind, position, facing and motion.
 */
public class SpawnMobPacket implements Packet<PacketVisitor> {

    private int entityId;
    private int type;
    private double x;
    private double y;
    private double z;
    private byte yaw;
    private byte pitch;
    private byte headPitch;
    private short velocityX;
    private short velocityY;
    private short velocityZ;

    public SpawnMobPacket() {
    }

    /** The entity with the id of its kind; its motion is sent as the velocity packet scales it. */
    public SpawnMobPacket(LivingEntity entity, int type) {
        this.entityId = entity.getEntityId();
        this.type = type;
        this.x = entity.posX;
        this.y = entity.posY;
        this.z = entity.posZ;
        this.yaw = (byte) (int) (entity.rotationYaw * 256.0F / 360.0F);
        this.pitch = (byte) (int) (entity.rotationPitch * 256.0F / 360.0F);
        this.headPitch = (byte) (int) (entity.rotationYawHead * 256.0F / 360.0F);
        EntityVelocityPacket velocity = new EntityVelocityPacket(entity);
        this.velocityX = (short) velocity.motionX;
        this.velocityY = (short) velocity.motionY;
        this.velocityZ = (short) velocity.motionZ;
    }

    @Override
    public void read(PacketBuffer buf) {
        this.entityId = buf.readVarInt();
        this.type = buf.readUnsignedByte();
        this.x = buf.readDouble();
        this.y = buf.readDouble();
        this.z = buf.readDouble();
        this.yaw = buf.readByte();
        this.pitch = buf.readByte();
        this.headPitch = buf.readByte();
        this.velocityX = buf.readShort();
        this.velocityY = buf.readShort();
        this.velocityZ = buf.readShort();
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeVarInt(this.entityId);
        buf.writeByte(this.type);
        buf.writeDouble(this.x);
        buf.writeDouble(this.y);
        buf.writeDouble(this.z);
        buf.writeByte(this.yaw);
        buf.writeByte(this.pitch);
        buf.writeByte(this.headPitch);
        buf.writeShort(this.velocityX);
        buf.writeShort(this.velocityY);
        buf.writeShort(this.velocityZ);
    }

    @Override
    public void handle(PacketVisitor handler) {
        handler.handle(this);
    }

    public int getEntityId() {
        return this.entityId;
    }

    public int getType() {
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

    public byte getYaw() {
        return this.yaw;
    }

    public byte getPitch() {
        return this.pitch;
    }

    public byte getHeadPitch() {
        return this.headPitch;
    }

    public short getVelocityX() {
        return this.velocityX;
    }

    public short getVelocityY() {
        return this.velocityY;
    }

    public short getVelocityZ() {
        return this.velocityZ;
    }
}
