package unnamed;

/**
 * The server's word, while logging in, that from here on each packet of at least the threshold's
 * size travels compressed.
 */
public class CompressionPacket implements Packet<ClientLoginHandler> {

    private int threshold;

    public CompressionPacket() {
    }

    public CompressionPacket(int threshold) {
        this.threshold = threshold;
    }

    @Override
    public void read(PacketBuffer buf) {
        this.threshold = buf.readVarInt();
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeVarInt(this.threshold);
    }

    @Override
    public void handle(ClientLoginHandler handler) {
        handler.visit(this);
    }

    public int getThreshold() {
        return this.threshold;
    }
}
