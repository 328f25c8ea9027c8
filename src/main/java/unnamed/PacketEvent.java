package unnamed;

/**
 * Called with each packet the client is about to send. A handler may replace the packet (null
 * sends nothing) or mark the event visited, which also keeps the packet from being sent.
 */
public class PacketEvent extends Event {
    private Packet packet;

    public PacketEvent(Packet packet) {
        this.packet = packet;
    }

    public Packet getPacket() {
        return this.packet;
    }

    public Packet getFacing() {
        return this.packet;
    }

    public void setPacket(Packet packet) {
        this.packet = packet;
    }

    public boolean isVisited() {
        return this.isCancelled();
    }

    public void setVisited(boolean visited) {
        this.setCancelled(visited);
    }
}
