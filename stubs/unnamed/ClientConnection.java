// Stands in for the client's play connection to a server: it passes packets, after the add-on layer's PacketEvent, to the network connection (which never connects) and keeps the player list it would fill from the server's packets.
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class ClientConnection {

    public final Connection connection;
    private final Map<UUID, PlayerListEntry> playerInfoMap = new ConcurrentHashMap<UUID, PlayerListEntry>();

    public ClientConnection(Connection connection) {
        this.connection = connection;
    }

    /** A handler of the packet's PacketEvent may replace it, drop it (null) or mark it visited, which keeps it back. */
    public void sendPacket(Packet packet) {
        PacketEvent event = EventManager.call(new PacketEvent(packet));
        if (!event.isVisited() && event.getPacket() != null) {
            this.connection.send(event.getPacket());
        }
    }

    public Connection getNetworkManager() {
        return this.connection;
    }

    public Collection<PlayerListEntry> getPlayerInfoMap() {
        return this.playerInfoMap.values();
    }

    public PlayerListEntry getPlayerInfo(UUID id) {
        return this.playerInfoMap.get(id);
    }

    public PlayerListEntry getPlayerInfo(String name) {
        for (PlayerListEntry entry : this.playerInfoMap.values()) {
            if (entry.getProfile().getName().equals(name)) {
                return entry;
            }
        }
        return null;
    }
}
