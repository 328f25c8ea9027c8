package unnamed;

/**
 * A block event (a note played, a chest lid, a piston) at a position: two values and the
 * block's id.
 */
public class BlockActionPacket implements Packet<PacketVisitor> {

    private BlockPos pos;
    private int data1;
    private int data2;
    private int blockId;

    public BlockActionPacket() {
    }

    public BlockActionPacket(BlockPos pos, Block block, int data1, int data2) {
        this.pos = pos;
        this.data1 = data1;
        this.data2 = data2;
        this.blockId = Block.getIdFromBlock(block);
    }

    @Override
    public void read(PacketBuffer buf) {
        this.pos = buf.readBlockPos();
        this.data1 = buf.readUnsignedByte();
        this.data2 = buf.readUnsignedByte();
        this.blockId = buf.readVarInt();
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeBlockPos(this.pos);
        buf.writeByte(this.data1);
        buf.writeByte(this.data2);
        buf.writeVarInt(this.blockId);
    }

    @Override
    public void handle(PacketVisitor handler) {
        handler.handle(this);
    }

    public BlockPos getPos() {
        return this.pos;
    }

    public int getData1() {
        return this.data1;
    }

    public int getData2() {
        return this.data2;
    }

    public int getBlockId() {
        return this.blockId;
    }
}
