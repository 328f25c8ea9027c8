package unnamed;

/**
 * A server's address as the player types it: a host name or IP address (an IPv6 address in
 * square brackets), optionally followed by a colon and the port.
 */
public class ServerAddress {

    private static final int DEFAULT_PORT = 25565;

    private final String host;
    private final int port;

    private ServerAddress(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public String getHost() {
        return this.host;
    }

    public int getPort() {
        return this.port;
    }

    public static ServerAddress parse(String address) {
        String host = address;
        String port = null;
        if (address.startsWith("[")) {
            int end = address.indexOf(']');
            if (end > 0) {
                host = address.substring(1, end);
                if (address.startsWith(":", end + 1)) {
                    port = address.substring(end + 2);
                }
            }
        } else {
            int colon = address.indexOf(':');
            if (colon >= 0 && colon == address.lastIndexOf(':')) {
                host = address.substring(0, colon);
                port = address.substring(colon + 1);
            }
        }
        return new ServerAddress(host, parsePort(port));
    }

    private static int parsePort(String port) {
        if (port == null) {
            return DEFAULT_PORT;
        }
        try {
            return Integer.parseInt(port.trim());
        } catch (NumberFormatException e) {
            return DEFAULT_PORT;
        }
    }
}
