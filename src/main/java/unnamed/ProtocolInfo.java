package unnamed;

/**
 * The version entry of a server's status: the version's name and its protocol number.
 */
public class ProtocolInfo {

    /**
     * The protocol number this client speaks, sent in its handshake.
     */
    public static final int VERSION = 47;

    private final String name;
    private final int protocol;

    public ProtocolInfo(String name, int protocol) {
        this.name = name;
        this.protocol = protocol;
    }

    public String getName() {
        return this.name;
    }

    public int getProtocol() {
        return this.protocol;
    }
}
