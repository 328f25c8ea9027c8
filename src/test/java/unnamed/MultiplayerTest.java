package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.net.ServerSocket;
import org.junit.Test;

public class MultiplayerTest {

    private static final String HOST = InetAddress.getLoopbackAddress().getHostAddress();

    /** Pings the entry's server through the pinger and ticks the pinger until the entry has its answer. */
    private static void ping(ServerData server) throws InterruptedException {
        ServerPinger pinger = new ServerPinger();
        pinger.ping(server);
        long deadline = System.currentTimeMillis() + 10000L;
        while (server.pingToServer == -2L && System.currentTimeMillis() < deadline) {
            pinger.tick();
            Thread.sleep(10L);
        }
    }

    @Test
    public void aPingedServerFillsItsEntry() throws Exception {
        ServerNetwork network = new ServerNetwork(new GameServer());
        int port = network.bind();
        try {
            ServerData server = new ServerData("Here", HOST + ":" + port);
            ping(server);

            assertEquals("A game server", ChatColor.stripFormatting(server.serverMotd));
            assertEquals("0/20", ChatColor.stripFormatting(server.populationInfo));
            assertEquals(Versions.targetVersion, server.gameVersion);
            assertEquals(ProtocolInfo.VERSION, server.protocolVersion);
            assertTrue("ping " + server.pingToServer, server.pingToServer >= 0L);
        } finally {
            network.stop();
        }
    }

    @Test
    public void aServerWhereNothingListensCannotBeReached() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        ServerData server = new ServerData("Nobody", HOST + ":" + port);
        ping(server);

        assertEquals(-1L, server.pingToServer);
        assertTrue(server.serverMotd, server.serverMotd.endsWith(I18n.format("multiplayer.status.cannot_connect")));
        assertNotNull(server.playerList);
    }
}
