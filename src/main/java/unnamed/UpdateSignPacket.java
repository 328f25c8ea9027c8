package unnamed;

/**
 * The four lines of the sign at a position.
 */
public class UpdateSignPacket implements Packet<PacketVisitor> {

    private BlockPos pos;
    private ChatComponent[] lines;

    public UpdateSignPacket() {
    }

    @Override
    public void read(PacketBuffer buf) {
        this.pos = buf.readBlockPos();
        this.lines = new ChatComponent[4];
        for (int i = 0; i < 4; i++) {
            this.lines[i] = buf.readTextComponent();
        }
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeBlockPos(this.pos);
        for (int i = 0; i < 4; i++) {
            buf.writeTextComponent(this.lines[i]);
        }
    }

    @Override
    public void handle(PacketVisitor handler) {
        handler.handle(this);
    }

    public BlockPos getPos() {
        return this.pos;
    }

    public ChatComponent[] getLines() {
        return this.lines;
    }

    /**
     * The world is not sent; only the position and the four lines go on the wire.
     */
    public UpdateSignPacket(World world, BlockPos pos, ChatComponent[] lines) {
        this.pos = pos;
        this.lines = new ChatComponent[] {lines[0], lines[1], lines[2], lines[3]};
    }
}
