package unnamed;

import com.google.common.collect.Lists;
import com.mojang.authlib.GameProfile;

import java.net.SocketAddress;
import java.util.List;

/**
 * The server's player list: the players online, the packets that go out to all of them, and who
 * may still join.
 */
public class BaseHandler {
    private final GameServer server;
    public final List<TrackedEntity> players = Lists.newArrayList();
    private int maxPlayers = 20;
    private int viewDistance = 10;

    public BaseHandler(GameServer server) {
        this.server = server;
    }

    public GameServer getServer() {
        return this.server;
    }

    public void setMaxPlayers(int maxPlayers) {
        this.maxPlayers = maxPlayers;
    }

    /**
     * How many chunks around a player, in each direction, are sent to it.
     */
    public int getViewDistance() {
        return this.viewDistance;
    }

    /**
     * The reason a player may not join, or null when it may: only a full list refuses.
     */
    public String checkLogin(SocketAddress address, GameProfile profile) {
        return this.players.size() >= this.maxPlayers ? "The server is full!" : null;
    }

    /**
     * Adds a player that has joined to the list.
     */
    protected void onLogin(TrackedEntity player) {
        this.players.add(player);
    }

    /**
     * The player online under the name, in any case, or null.
     */
    public TrackedEntity getPlayerByName(String name) {
        for (TrackedEntity player : this.players) {
            if (player.getUsername().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    /**
     * The saved data of the player whose game the server runs; only the integrated server's list
     * keeps it, so here there is none.
     */
    public NbtCompound getBot() {
        return null;
    }

    public void sendToAll(Packet packet) {
        for (TrackedEntity player : this.players) {
            player.connection.sendPacket(packet);
        }
    }

    public void sendPacket(Packet packet) {
        this.sendToAll(packet);
    }

    /**
     * Sends the packet to every player in the dimension within the radius of the point.
     */
    public void sendToNearby(double x, double y, double z, double radius, int dimension, Packet packet) {
        this.sendToNearbyExcept(null, x, y, z, radius, dimension, packet);
    }

    /**
     * Sends the packet to every player in the dimension within the radius of the point, but the
     * one given.
     */
    public void sendToNearbyExcept(Player except, double x, double y, double z, double radius, int dimension, Packet packet) {
        for (TrackedEntity player : this.players) {
            if (player != except && player.world.provider.getDimensionId() == dimension
                    && player.getDistanceSq(x, y, z) < radius * radius) {
                player.connection.sendPacket(packet);
            }
        }
    }

    /** The number of players online. */
    public int current() {
        return this.players.size();
    }

    /** The number of players the server takes at most. */
    public int capacity() {
        return this.maxPlayers;
    }

    /** Takes a player that has left off the list. */
    public void playerLoggedOut(TrackedEntity player) {
        this.players.remove(player);
    }

    /** A player for the profile whose login was accepted, in the overworld; not yet in it. */
    public TrackedEntity createPlayerForUser(GameProfile profile) {
        return new TrackedEntity(this.server, this.server.worlds[0], profile);
    }

    /** Puts a player whose login was accepted into its world, with its connection for play. */
    public void initializeConnectionToPlayer(Connection connection, TrackedEntity player) {
        player.connection = connection;
        this.onLogin(player);
    }
}
