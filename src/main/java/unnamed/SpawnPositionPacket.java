package unnamed;

/**
 * The world's spawn point, where the compass points.
 */
public class SpawnPositionPacket implements Packet<PacketVisitor> {

    private BlockPos pos;

    public SpawnPositionPacket() {
    }

    public SpawnPositionPacket(BlockPos pos) {
        this.pos = pos;
    }

    @Override
    public void read(PacketBuffer buf) {
        this.pos = buf.readBlockPos();
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeBlockPos(this.pos);
    }

    @Override
    public void handle(PacketVisitor handler) {
        handler.handle(this);
    }

    public BlockPos getPos() {
        return this.pos;
    }
}
