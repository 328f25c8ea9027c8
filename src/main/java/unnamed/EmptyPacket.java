package unnamed;

/**
 * Carries no fields; read and write touch no bytes, so the body is empty.
 */
public class EmptyPacket implements Packet {

    /**
     * {@inheritDoc}
     */
    @Override
    public void read(PacketBuffer input) {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(PacketBuffer output) {
    }

    public void accept(ServerPacketHandler visitor) {
        visitor.handle(this);
    }

    // Routes the generic handler to the server-side overload.
    @Override
    public void accept(PacketHandler visitor) {
        accept((ServerPacketHandler) visitor);
    }
}
