/*
 * Carries a block position, a count and a facing direction, written and read in that order, and
 * dispatches to a ServerPacketHandler.
 */
package unnamed;

public class SlotStackPacket implements Packet {

    private BlockPos stack;
    private int count;
    private Direction meta;

    public SlotStackPacket() {}

    public SlotStackPacket(BlockPos stack, int count, Direction meta) {
        this.stack = stack; this.count = count; this.meta = meta;
    }

    @Override
    public void read(PacketBuffer buffer) {
        stack = buffer.readBlockPos();
        count = buffer.readUnsignedByte();
        meta = buffer.readFacing();
    }

    @Override
    public void write(PacketBuffer buffer) {
        buffer.writeBlockPos(stack);
        // Only the low eight bits are sent and they are read back unsigned, so counts stay in 0 to
        // 255; 300 would arrive as 44.
        buffer.writeByte((byte) count);
        buffer.writeFacing(meta);
    }

    public void handle(ServerPacketHandler handler) {
        handler.handleSlotStack(this);
    }

    public BlockPos getStack() { return stack; }
    public int getCount() { return count; }
    public Direction getMeta() { return meta; }

    // dispatches to the typed handler
    @Override
    public void handle(PacketHandler handler) {
        handle((ServerPacketHandler) handler);
    }
}
