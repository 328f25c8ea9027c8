package unnamed;

/**
 * The state of a connection's protocol: it starts with the handshake, which names the state to go
 * on in (the server's status, or logging in), and logging in leads to play. A handshake carries
 * the next state's id.
 */
public enum ProtocolState {
    HANDSHAKING(-1),
    PLAY(0),
    STATUS(1),
    LOGIN(2);

    private final int id;

    ProtocolState(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    public static ProtocolState byId(int id) {
        for (ProtocolState state : values()) {
            if (state.id == id) {
                return state;
            }
        }
        return null;
    }
}
