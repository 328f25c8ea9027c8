package unnamed;

public class SignEditPacket implements Packet {

    private BlockPos root;
    private ChatComponent[] children;

    public SignEditPacket() {
    }

    public SignEditPacket(BlockPos root, ChatComponent[] children) {
        this.root = root;
        // Keeps only entries 0 to 3 in a new array; a shorter array throws
        // ArrayIndexOutOfBoundsException and extra entries are dropped.
        this.children = new ChatComponent[] {
                children[0],
                children[1],
                children[2],
                children[3]
        };
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void read(PacketBuffer input) {
        // Wire order is the position, then exactly four text components; write must keep the same
        // order.
        root = input.readBlockPos();
        children = new ChatComponent[4];
        for(int i = 0; i < 4; ++i) {
            children[i] = input.readTextComponent();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(PacketBuffer output) {
        output.writeBlockPos(root);
        for(int i = 0; i < 4; ++i) {
            output.writeTextComponent(children[i]);
        }
    }

    public void accept(ServerPacketHandler visitor) {
        visitor.handle(this);
    }

    public BlockPos getRoot() {
        return root;
    }

    /**
     * Returns the internal array, so edits change this packet.
     */
    public ChatComponent[] getChildren() {
        return children;
    }

    // Routes the generic handler to the server-side overload.
    @Override
    public void accept(PacketHandler visitor) {
        accept((ServerPacketHandler) visitor);
    }
}
