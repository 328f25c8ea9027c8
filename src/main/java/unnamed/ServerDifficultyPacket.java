package unnamed;

/**
 * The world's difficulty, by its id.
 */
public class ServerDifficultyPacket implements Packet<PacketVisitor> {

    private int difficulty;

    public ServerDifficultyPacket() {
    }

    @Override
    public void read(PacketBuffer buf) {
        this.difficulty = buf.readUnsignedByte();
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeByte(this.difficulty);
    }

    @Override
    public void handle(PacketVisitor handler) {
        handler.handle(this);
    }

    public int getDifficulty() {
        return this.difficulty;
    }
}
