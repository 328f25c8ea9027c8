package unnamed;

/**
 * Event subclass that carries one Packet, set at construction and read through getPayload.
 */
public class VisitedPayload extends Event {
    private Packet payload;

    public VisitedPayload(Packet payload) {
        this.payload = payload;
    }

    public Packet getPayload() {
        return payload;
    }
}
