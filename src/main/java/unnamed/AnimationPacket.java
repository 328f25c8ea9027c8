package unnamed;

/**
 * An entity plays an animation (swing, hurt, wake up ...), given by its number.
 */
public class AnimationPacket implements Packet<PacketVisitor> {

    private int entityId;
    private int type;

    public AnimationPacket() {
    }

    public AnimationPacket(Entity entity, int type) {
        this.entityId = entity.getEntityId();
        this.type = type;
    }

    @Override
    public void read(PacketBuffer buf) {
        this.entityId = buf.readVarInt();
        this.type = buf.readUnsignedByte();
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeVarInt(this.entityId);
        buf.writeByte(this.type);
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
}
