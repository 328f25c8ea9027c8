package unnamed;

/**
 * A player lies down in the bed at a position.
 */
public class UseBedPacket implements Packet<PacketVisitor> {

    private int entityId;
    private BlockPos pos;

    public UseBedPacket() {
    }

    public UseBedPacket(Entity entity, BlockPos pos) {
        this.entityId = entity.getEntityId();
        this.pos = pos;
    }

    @Override
    public void read(PacketBuffer buf) {
        this.entityId = buf.readVarInt();
        this.pos = buf.readBlockPos();
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeVarInt(this.entityId);
        buf.writeBlockPos(this.pos);
    }

    @Override
    public void handle(PacketVisitor handler) {
        handler.handle(this);
    }

    public int getEntityId() {
        return this.entityId;
    }

    public BlockPos getPos() {
        return this.pos;
    }
}
