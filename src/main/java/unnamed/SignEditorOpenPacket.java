package unnamed;

/**
 * Opens the sign editor for the sign at a position.
 */
public class SignEditorOpenPacket implements Packet<PacketVisitor> {

    private BlockPos pos;

    public SignEditorOpenPacket() {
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
