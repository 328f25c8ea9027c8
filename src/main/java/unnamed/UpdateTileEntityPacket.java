package unnamed;

/**
 * The saved data of the tile entity at a position; the action says which kind it is.
 */
public class UpdateTileEntityPacket implements Packet<PacketVisitor> {

    private BlockPos pos;
    private int action;
    private NbtCompound data;

    public UpdateTileEntityPacket() {
    }

    @Override
    public void read(PacketBuffer buf) {
        this.pos = buf.readBlockPos();
        this.action = buf.readUnsignedByte();
        this.data = buf.readNbt();
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeBlockPos(this.pos);
        buf.writeByte(this.action);
        buf.writeNbt(this.data);
    }

    @Override
    public void handle(PacketVisitor handler) {
        handler.handle(this);
    }

    public BlockPos getPos() {
        return this.pos;
    }

    public int getAction() {
        return this.action;
    }

    public NbtCompound getData() {
        return this.data;
    }

    public UpdateTileEntityPacket(BlockPos pos, int action, NbtCompound data) {
        this.pos = pos;
        this.action = action;
        this.data = data;
    }
}
