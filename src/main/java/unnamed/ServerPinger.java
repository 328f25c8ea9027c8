/*
 * Opens status connections to servers and keeps them in a shared synchronized list until they
 * close. ping resets a server entry and calls connect. connect resolves the address, registers the
 * connection, attaches a PingStatusHandler, then sends a handshake in the STATUS state followed by
 * a NoOpMessage. tick must be called repeatedly to advance open connections and drop closed ones,
 * and cancelAll closes whatever is still open.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.net.InetAddress;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import lombok.SneakyThrows;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ServerPinger {

    static final Logger LOGGER = LogManager.getLogger();
    /**
     * Shared by connect, which adds to it, and by tick and cancelAll, which iterate and remove;
     * its elements are Connection objects.
     */
    private final List connections = Collections.<Connection>synchronizedList(Lists.newArrayList());

    @SneakyThrows
    public void connect(final String ip, final PingInfo listener) {
        if (ip != null && !ip.startsWith("0.0.0.0") && !ip.isEmpty()) {
            final ServerAddress networkaddress = ServerAddress.parse(ip);
            // Failures in parsing, lookup or creation are not caught in this method; only failures
            // while sending reach the log below.
            final Connection networkmanager = Connection.create(InetAddress.getByName(networkaddress.getHost()), networkaddress.getPort());
            // Added before the listener is set and packets are sent, so tick still sees the
            // connection when sending fails.
            this.connections.add(networkmanager);
            networkmanager.setListener(new PingStatusHandler(this, listener, networkmanager, ip));

            try {
                networkmanager.send(new HandshakePacket(ProtocolInfo.VERSION,
                                networkaddress.getHost(),
                                networkaddress.getPort(),
                                ProtocolState.STATUS)
                );
                networkmanager.send(new NoOpMessage());
            } catch (Throwable throwable) {
                LOGGER.error(throwable);
            }
        }
    }

    /**
     * Pings the server of a list's entry, which keeps what the server answers; a server that
     * cannot be reached, or whose name does not resolve, makes the entry say so at once. Until the
     * answer comes, the entry's ping is -2 and its description empty.
     */
    public void ping(ServerData server) {
        // Set before connecting, so an entry counts as pinged even when connect throws or ignores
        // its address.
        server.pinged = true;
        server.pingToServer = -2L;
        server.serverMotd = "";
        server.populationInfo = "";
        try {
            this.connect(server.ip, server);
        } catch (Exception e) {
            // connect throws what Connection.create and the name lookup throw, undeclared.
            server.setUnreachable(String.valueOf(e.getMessage()));
        }
    }

    public void tick() {
        // Iterating a Collections.synchronizedList needs a manual lock on the list; holding it
        // also keeps connect from adding mid-loop.
        synchronized (this.connections) {
            final Iterator iterator = this.connections.iterator();

            while (iterator.hasNext()) {
                final Connection networkmanager = (Connection) iterator.next();

                if (networkmanager.isOpen())
                    networkmanager.tick();
                else {
                    iterator.remove();
                    networkmanager.handleDisconnection();
                }
            }
        }
    }

    public void cancelAll() {
        synchronized (this.connections) {
            Iterator iterator = this.connections.iterator();

            while (iterator.hasNext()) {
                Connection networkmanager = (Connection) iterator.next();

                // Closed connections stay in the list; the next tick removes them and calls
                // handleDisconnection.
                if (networkmanager.isOpen()) {
                    iterator.remove();
                    networkmanager.close(new TextComponent("Cancelled"));
                }
            }
        }
    }
}
