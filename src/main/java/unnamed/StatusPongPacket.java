package unnamed;

/**
 * The server's answer to a status ping: the time the client sent, so it can measure the delay.
 */
public class StatusPongPacket implements Packet<StatusPacketListener> {

    private long time;

    public StatusPongPacket() {
    }

    public StatusPongPacket(long time) {
        this.time = time;
    }

    @Override
    public void read(PacketBuffer buf) {
        this.time = buf.readLong();
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeLong(this.time);
    }

    @Override
    public void handle(StatusPacketListener handler) {
        handler.visit(this);
    }

    public long getTime() {
        return this.time;
    }
}
