package unnamed;

/**
 * Called after the player's movement has been sent.
 */
public class PostMotionEvent extends Event {
    private Packet packet;

    public PostMotionEvent(Packet packet) {
        this.packet = packet;
    }

    /** The packet the movement went out in; null where the poster gives none. */
    public Packet getPacket() {
        return this.packet;
    }
}
