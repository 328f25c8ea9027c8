package unnamed;

import java.util.UUID;

/**
 * Tells the client another player appeared: id, profile id, position, facing and the
 * item in hand.
 */
public class SpawnPlayerPacket implements Packet<PacketVisitor> {

    private int entityId;
    private UUID playerId;
    private double x;
    private double y;
    private double z;
    private byte yaw;
    private byte pitch;
    private short currentItem;

    public SpawnPlayerPacket() {
    }

    public SpawnPlayerPacket(Player player) {
        this.entityId = player.getEntityId();
        this.playerId = player.getGameProfile().getId();
        this.x = player.posX;
        this.y = player.posY;
        this.z = player.posZ;
        this.yaw = (byte) (int) (player.rotationYaw * 256.0F / 360.0F);
        this.pitch = (byte) (int) (player.rotationPitch * 256.0F / 360.0F);
        ItemStack held = player.getHeldItem();
        this.currentItem = (short) (held == null ? 0 : Item.getIdFromItem(held.getItem()));
    }

    @Override
    public void read(PacketBuffer buf) {
        this.entityId = buf.readVarInt();
        this.playerId = new UUID(buf.readLong(), buf.readLong());
        this.x = buf.readDouble();
        this.y = buf.readDouble();
        this.z = buf.readDouble();
        this.yaw = buf.readByte();
        this.pitch = buf.readByte();
        this.currentItem = buf.readShort();
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeVarInt(this.entityId);
        buf.writeLong(this.playerId.getMostSignificantBits());
        buf.writeLong(this.playerId.getLeastSignificantBits());
        buf.writeDouble(this.x);
        buf.writeDouble(this.y);
        buf.writeDouble(this.z);
        buf.writeByte(this.yaw);
        buf.writeByte(this.pitch);
        buf.writeShort(this.currentItem);
    }

    @Override
    public void handle(PacketVisitor handler) {
        handler.handle(this);
    }

    public int getEntityId() {
        return this.entityId;
    }

    public UUID getPlayerId() {
        return this.playerId;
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

    public short getCurrentItem() {
        return this.currentItem;
    }
}
