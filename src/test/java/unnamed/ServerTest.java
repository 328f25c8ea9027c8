package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mojang.authlib.GameProfile;

import io.netty.buffer.Unpooled;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ServerTest {
    /** Stone up to y 3 in every chunk, each populated. */
    static class FlatChunks implements ChunkProvider {
        private final World world;
        private final Map<Long, Chunk> chunks = new HashMap<>();

        FlatChunks(World world) {
            this.world = world;
        }

        @Override
        public Chunk provideChunk(int x, int z) {
            return this.chunks.computeIfAbsent(ChunkPos.asLong(x, z), key -> {
                Chunk chunk = new Chunk(this.world, x, z);
                for (int i = 0; i < 16 * 16 * 4; ++i) {
                    chunk.setBlockState(new BlockPos(i & 15, i >> 8, i >> 4 & 15), Blocks.STONE.getDefaultState());
                }
                chunk.populate();
                return chunk;
            });
        }

        @Override
        public boolean chunkExists(int x, int z) {
            return true;
        }

        @Override
        public void populate(ChunkProvider provider, int x, int z) {
        }

        @Override
        public boolean saveChunks(boolean saveAll, ProgressListener progress) {
            return true;
        }

        @Override
        public void flush() {
        }

        @Override
        public boolean unloadQueuedChunks() {
            return false;
        }

        @Override
        public boolean canSave() {
            return true;
        }

        @Override
        public List getPossibleCreatures(EnumCreatureType type, BlockPos pos) {
            return null;
        }

        @Override
        public String makeString() {
            return "FlatChunks: " + this.chunks.size();
        }
    }

    /** A server of a new save in a temp dir, with a player list and one flat overworld. */
    static GameServer flatServer(String prefix) throws Exception {
        Bootstrap.init();
        File dir = Files.createTempDirectory(prefix).toFile();
        WorldConfig config = new WorldConfig(0L, GameType.SURVIVAL, false, false, WorldType.DEFAULT);
        GameServer server = new GameServer(dir, "world", "World", config);
        server.playerList = new PlayerLoginHandler(server);
        server.saveHandler = new AnvilSaveHandler(new File(dir, "saves"), "world", true);
        WorldServer world = new WorldServer(server, server.saveHandler, new WorldInfo(config, "World"), 0, server.profiler);
        world.chunkProvider = new FlatChunks(world);
        server.worlds = new WorldServer[] {world};
        return server;
    }

    /** The packet as the other end reads it. */
    static <T extends Packet> T sent(Packet packet, T read) throws Exception {
        PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
        packet.write(buffer);
        read.read(buffer);
        return read;
    }

    /** A client-bound connection that keeps each packet it sends in sent. */
    static Connection recording(List<Packet> sent) {
        return new Connection(PacketDirection.CLIENTBOUND) {
            @Override
            public void send(Packet packet) {
                sent.add(packet);
            }
        };
    }

    private GameServer server;
    private PlayerLoginHandler list;
    private WorldServer world;

    @Before
    public void setUp() throws Exception {
        this.server = flatServer("server");
        this.server.setOwnerName("Owner");
        this.list = (PlayerLoginHandler) this.server.playerList;
        this.world = this.server.worlds[0];
    }

    @After
    public void tearDown() {
        this.server.stopServer();
    }

    private TrackedEntity join(GameProfile profile) {
        TrackedEntity player = this.list.createPlayerForUser(profile);
        this.list.initializeConnectionToPlayer(new Connection(PacketDirection.CLIENTBOUND), player);
        return player;
    }

    @Test
    public void thePlayerListRefusesASecondLoginUnderTheOwnersName() {
        assertNull(this.list.checkLogin(null, new GameProfile(UUID.randomUUID(), "Owner")));
        this.join(new GameProfile(UUID.randomUUID(), "Owner"));
        assertEquals("That name is already taken.", this.list.checkLogin(null, new GameProfile(UUID.randomUUID(), "OWNER")));
        assertNull(this.list.checkLogin(null, new GameProfile(UUID.randomUUID(), "Visitor")));
    }

    @Test
    public void aSecondLoginUnderANameInTheWorldIsRefusedWithItsReason() throws Exception {
        this.join(new GameProfile(Player.getOfflineUUID("Visitor"), "Visitor"));
        ServerNetwork network = new ServerNetwork(this.server);
        int port = network.bind();
        try {
            final List<ChatComponent> reasons = new java.util.ArrayList<ChatComponent>();
            Connection client = Connection.create(java.net.InetAddress.getLoopbackAddress(), port);
            client.setListener(new ClientLoginListener(client, null, reasons::add));
            client.send(new HandshakePacket(ProtocolInfo.VERSION, "localhost", port, ProtocolState.LOGIN));
            client.send(new LoginStartPacket(new GameProfile(null, "Visitor")));
            long deadline = System.currentTimeMillis() + 10000L;
            while (client.isOpen() && System.currentTimeMillis() < deadline) {
                network.tick();
                Thread.sleep(10L);
            }
            client.handleDisconnection();

            assertEquals("That name is already taken.", reasons.get(0).getUnformattedText());
            assertEquals(1, this.list.current());
        } finally {
            network.stop();
        }
    }

    @Test
    public void aJoinedPlayerStandsAtTheSpawnInTheWorldAndTheChunkMapAndComesBackWhereItLeft() {
        GameProfile profile = new GameProfile(UUID.randomUUID(), "Visitor");
        TrackedEntity player = this.join(profile);
        assertEquals(0.5D, player.posX, 0.0D);
        assertEquals(4.0D, player.posY, 0.0D);
        assertEquals(0.5D, player.posZ, 0.0D);
        assertSame(player, this.list.getPlayerByName("visitor"));
        assertTrue(this.world.players.contains(player));
        assertTrue(this.world.getVillageManager().hasChunk(10, -10));
        assertEquals(21 * 21, player.trackedChunks.size());
        assertEquals(new ChunkPos(0, 0), player.trackedChunks.get(0));

        player.onUpdate();
        assertEquals(21 * 21 - 10, player.trackedChunks.size());
        assertFalse(player.trackedChunks.contains(new ChunkPos(0, 0)));

        player.setPosition(40.5D, 4.0D, -7.5D);
        this.list.playerLoggedOut(player);
        assertNull(this.list.getPlayerByName("Visitor"));
        assertFalse(this.world.players.contains(player));
        TrackedEntity again = this.join(profile);
        assertEquals(40.5D, again.posX, 0.0D);
        assertEquals(-7.5D, again.posZ, 0.0D);
    }

    @Test
    public void aServerStartsOverAnUnreadableUserCacheAndItKeepsAProfilesNewName() throws Exception {
        File dir = Files.createTempDirectory("cache").toFile();
        Files.write(new File(dir, "usercache.json").toPath(), "[{\"name\":".getBytes());
        UserCache cache = new GameServer(dir, "world", "World", null).getUserCache();
        UUID id = UUID.randomUUID();
        cache.add(new GameProfile(id, "Old"));
        cache.add(new GameProfile(id, "New"));
        assertEquals("New", cache.getProfileByUuid(id).getName());
    }
}
