// Stands in for the server's network system: it keeps its server and the connections of the channels handed to it, and binds no port.
package unnamed;

import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;

public class ServerNetwork {
    /** The server whose connections these are. */
    public final GameServer eventLoops;
    /** The connection of each channel opened so far. */
    public final List connections = Collections.synchronizedList(Lists.newArrayList());

    public ServerNetwork(GameServer server) {
        this.eventLoops = server;
    }

    /** Handles what came in on each connection and drops the closed ones; called once a server tick. */
    public void tick() {
    }

    /** Closes the bound port and every connection. */
    public void stop() {
    }
}
