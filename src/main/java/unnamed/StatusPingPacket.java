package unnamed;

/**
 * The client's ping in the status state: the time it was sent, which the server sends back.
 */
public class StatusPingPacket implements Packet<StatusPacketListener> {

    private long time;

    public StatusPingPacket() {
    }

    public StatusPingPacket(long time) {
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
