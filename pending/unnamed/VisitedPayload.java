package unnamed;

public class VisitedPayload extends BaseState {
    private Payload payload;

    /**
     * Keeps the given reference; null is accepted without any check.
     */
    public VisitedPayload(Payload payload) {
        this.payload = payload;
    }

    public Payload getPayload() {
        return payload;
    }
}
