/*
 * Holds a host string and port number as given; neither one is validated or range-checked.
 */
package net.minecraft.client.main;

public class ServerAddress {
    public final String host;
    public final int port;

    public ServerAddress(String host, int port) {
        this.host = host;
        this.port = port;
    }
}
