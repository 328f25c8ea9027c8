package unnamed;

import com.google.common.collect.Lists;
import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.io.File;
import java.net.SocketAddress;
import java.util.Collections;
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

    /** The players barred from the server and the server's operators, each by profile id. */
    private final UserList bannedPlayers;
    private final UserList ops;

    /** The user lists are read from banned-players.json and ops.json in the server's folder. */
    public BaseHandler(GameServer server) {
        this.server = server;
        this.bannedPlayers = createProfileList(new File(server.getDataDirectory(), "banned-players.json"), false);
        this.ops = createProfileList(new File(server.getDataDirectory(), "ops.json"), true);
    }

    private static UserList createProfileList(File file, final boolean ops) {
        UserList list = new UserList(file) {
            @Override
            protected String getKey(Object profile) {
                return ((GameProfile) profile).getId().toString();
            }

            @Override
            protected CacheEntry createEntry(JsonObject object) {
                return ops ? new OpEntry(object) : new ProfileBanEntry(object);
            }
        };
        list.load();
        return list;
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
     * The reason a player may not join, or null when it may: a ban that has not run out, a name
     * a player online already has (a player's id comes from its name), or a full list, refuses.
     */
    public String checkLogin(SocketAddress address, GameProfile profile) {
        CacheEntry ban = this.bannedPlayers.get(profile);
        if (ban != null && !ban.hasExpired()) {
            return "You are banned from this server!";
        }
        if (this.getPlayerByName(profile.getName()) != null) {
            return "That name is already taken.";
        }
        return this.players.size() >= this.maxPlayers ? "The server is full!" : null;
    }

    /** Whether the player may run commands: an operator, or the owner where the world allows them. */
    public boolean canSendCommands(GameProfile profile) {
        return this.ops.get(profile) != null || profile.getName().equals(this.server.getOwnerName())
                && this.server.worlds[0].getWorldInfo().isAllowCommands();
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

    /**
     * Saves a player that has left and takes it off the list, out of its world and its chunk map;
     * the others are told it left.
     */
    public void playerLoggedOut(TrackedEntity player) {
        this.writePlayerData(player);
        WorldServer world = (WorldServer) player.world;
        player.setDead();
        world.players.remove(player);
        world.getEntityCounter().sendTrackedEntity(player);
        world.getVillageManager().removePlayer(player);
        this.players.remove(player);
        this.sendToAll(new PlayerListItemPacket(PlayerInfoAction.REMOVE_PLAYER, player));
    }

    /** A player for the profile whose login was accepted, in the overworld; not yet in it. */
    public TrackedEntity createPlayerForUser(GameProfile profile) {
        return new TrackedEntity(this.server, this.server.worlds[0], profile);
    }

    /**
     * Puts a player whose login was accepted into its world, at its saved place or else at the
     * spawn, with its connection for play: it is sent the game it joins, the spawn, what its game
     * mode lets it do, its held slot, then, once it is on the list, in the world and in the chunk
     * map, its place, the time, the players online and its inventory.
     */
    public void initializeConnectionToPlayer(Connection connection, TrackedEntity player) {
        this.readPlayerData(player);
        this.server.getUserCache().add(player.getGameProfile());
        this.server.getUserCache().save();
        WorldServer world = (WorldServer) player.world;
        WorldInfo info = world.getWorldInfo();
        player.connection = connection;
        connection.setListener(new ServerPlayHandler(this.server, connection, player));
        connection.sendPacket(new JoinGamePacket(player.getEntityId(), info.getGameType().getId(), world.provider.getDimensionId(),
                world.getDifficulty().getId(), this.maxPlayers, info.getWorldType().getName(), false));
        connection.sendPacket(new SpawnPositionPacket(world.getSpawnPoint()));
        player.interactionManager.setGameModeIfNotSet(info.getGameType());
        connection.sendPacket(new SprintBoostPacket(player.inventory.selectedSlot));
        this.onLogin(player);
        this.sendToAll(new PlayerListItemPacket(PlayerInfoAction.ADD_PLAYER, player));
        world.spawnEntityInWorld(player);
        world.getVillageManager().addPlayer(player);
        for (TrackedEntity other : this.players) {
            if (other != player) {
                connection.sendPacket(new PlayerListItemPacket(PlayerInfoAction.ADD_PLAYER, other));
            }
        }
        connection.sendPacket(new PlayerPosLookPacket(player.posX, player.posY, player.posZ, player.rotationYaw,
                player.rotationPitch, Collections.emptySet()));
        connection.sendPacket(new TimePacket(world.getWorldTime()));
        this.sendWeather(player, world);
        player.updateInventory(player.inventoryContainer);
    }

    /**
     * Tells the player's client, whose world has just started, the weather of the world it is in:
     * whether it rains, and the rain's and the thunder's strength (only changes are sent after).
     */
    public void sendWeather(TrackedEntity player, WorldServer world) {
        if (world.getWorldInfo().isRaining()) {
            player.connection.sendPacket(new GameStatePacket(1, 0.0F));
        }
        player.connection.sendPacket(new GameStatePacket(7, world.getRainStrength(1.0F)));
        player.connection.sendPacket(new GameStatePacket(8, world.getThunderStrength(1.0F)));
    }

    /** Sends the packet to every player in the dimension. */
    public void sendToAllInDimension(Packet packet, int dimension) {
        for (TrackedEntity player : this.players) {
            if (player.world.provider.getDimensionId() == dimension) {
                player.connection.sendPacket(packet);
            }
        }
    }

    /**
     * Reads the player's saved data into it, and puts it in the world of the dimension it was
     * saved in; a player never saved keeps its place at the overworld's spawn.
     */
    public void readPlayerData(TrackedEntity player) {
        NbtCompound tag = this.server.getSaveHandler().readPlayerData(player);
        if (tag != null) {
            player.setWorld(this.server.worldServerForDimension(tag.getInteger("Dimension")));
            player.interactionManager.world = player.world;
        }
    }

    /**
     * Moves the entity through a portal into the world of the dimension. A player's client starts
     * that world afresh (the respawn packet); the player leaves the old world's lists and chunk map
     * alive, is placed (see placeInWorld), joins the new world and its chunk map, and is sent its
     * place, the time and its inventory. Any other entity leaves a copy of itself, read from its
     * saved data, in the new world, and dies in the old one.
     */
    public void transferEntityToWorld(Entity entity, int dimension) {
        WorldServer from = (WorldServer) entity.world;
        WorldServer to = this.server.worldServerForDimension(dimension);
        if (!(entity instanceof TrackedEntity)) {
            NbtCompound tag = new NbtCompound();
            if (entity.canInteract(tag)) {
                Entity copy = EntityList.createEntityFromNBT(tag, to);
                this.placeInWorld(copy, from, to);
                to.spawnEntityInWorld(copy);
            }
            from.removeEntity(entity);
            return;
        }
        TrackedEntity player = (TrackedEntity) entity;
        player.connection.sendPacket(new EntityTagPacket(to.provider.getDimensionId(), to.getDifficulty(),
                to.getWorldInfo().getWorldType(), player.interactionManager.getGameMode()));
        from.getVillageManager().removePlayer(player);
        from.removeEntityDangerously(player);
        this.placeInWorld(player, from, to);
        player.interactionManager.world = to;
        ((ServerPlayHandler) player.connection.handler).setPlayerLocation(player.posX, player.posY, player.posZ,
                player.rotationYaw, player.rotationPitch);
        to.spawnEntityInWorld(player);
        to.getVillageManager().addPlayer(player);
        player.connection.sendPacket(new TimePacket(to.getWorldTime()));
        this.sendWeather(player, to);
        player.updateAbilities();
        player.updateInventory(player.inventoryContainer);
    }

    /**
     * Puts the entity into the new world at its place there (a block of the nether stands for
     * eight of the overworld), moved by that world's teleporter onto the portal it finds near, or
     * builds when there is none.
     */
    private void placeInWorld(Entity entity, WorldServer from, WorldServer to) {
        double scale = from.provider.getDimensionId() == -1 ? 8.0D : to.provider.getDimensionId() == -1 ? 0.125D : 1.0D;
        double x = MathHelper.clamp(entity.posX * scale, -29999872.0D, 29999872.0D);
        double z = MathHelper.clamp(entity.posZ * scale, -29999872.0D, 29999872.0D);
        entity.setLocationAndAngles(x, entity.posY, z, entity.rotationYaw, entity.rotationPitch);
        entity.setWorld(to);
        to.getDefaultTeleporter().moveAlong(entity, entity.rotationYaw);
    }

    /** Writes the player's data to its file in the save. */
    public void writePlayerData(TrackedEntity player) {
        this.server.getSaveHandler().writePlayerData(player);
    }

    public void saveAllPlayerData() {
        for (TrackedEntity player : this.players) {
            this.writePlayerData(player);
        }
    }
}
