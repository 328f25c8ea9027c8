package unnamed;

/**
 * How far an entity has broken the block at a position, 0 to 9 (other values remove
 * the cracks).
 */
public class BlockBreakAnimPacket implements Packet<PacketVisitor> {

    private int breakerId;
    private BlockPos pos;
    private byte progress;

    public BlockBreakAnimPacket() {
    }

    @Override
    public void read(PacketBuffer buf) {
        this.breakerId = buf.readVarInt();
        this.pos = buf.readBlockPos();
        this.progress = buf.readByte();
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeVarInt(this.breakerId);
        buf.writeBlockPos(this.pos);
        buf.writeByte(this.progress);
    }

    @Override
    public void handle(PacketVisitor handler) {
        handler.handle(this);
    }

    public int getBreakerId() {
        return this.breakerId;
    }

    public BlockPos getPos() {
        return this.pos;
    }

    public byte getProgress() {
        return this.progress;
    }

    public BlockBreakAnimPacket(int breakerId, BlockPos pos, int progress) {
        this.breakerId = breakerId;
        this.pos = pos;
        this.progress = (byte) progress;
    }
}
