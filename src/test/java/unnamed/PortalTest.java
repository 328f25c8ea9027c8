package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mojang.authlib.GameProfile;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Test;

public class PortalTest {
    private GameServer server;

    @After
    public void tearDown() {
        this.server.stopServer();
    }

    /** A server of the save in dir with a flat overworld and a flat nether. */
    private GameServer server(File dir) {
        WorldConfig config = new WorldConfig(0L, GameType.SURVIVAL, false, false, WorldType.DEFAULT);
        GameServer server = new GameServer(dir, "world", "World", config);
        server.playerList = new PlayerLoginHandler(server);
        server.saveHandler = new AnvilSaveHandler(new File(dir, "saves"), "world", true);
        WorldInfo info = new WorldInfo(config, "World");
        WorldServer overworld = new WorldServer(server, server.saveHandler, info, 0, server.profiler);
        WorldServer nether = new WorldServer(server, server.saveHandler, new ReadOnlyWorldInfo(info), -1, server.profiler);
        overworld.chunkProvider = new ServerTest.FlatChunks(overworld);
        nether.chunkProvider = new ServerTest.FlatChunks(nether);
        server.worlds = new WorldServer[] {overworld, nether};
        return server;
    }

    @Test
    public void aPlayerStandingInALitPortalIsMovedToTheNetherOntoAPortalTheTeleporterBuilds() throws Exception {
        Bootstrap.init();
        this.server = this.server(Files.createTempDirectory("portal").toFile());
        WorldServer overworld = this.server.worlds[0];
        WorldServer nether = this.server.worlds[1];
        // An obsidian frame 4 wide and 5 high along x, its bottom row in the ground (y 3).
        for (int x = 16; x <= 19; ++x) {
            for (int y = 3; y <= 7; ++y) {
                if (x == 16 || x == 19 || y == 3 || y == 7) {
                    overworld.setBlockState(new BlockPos(x, y, 40), Blocks.OBSIDIAN.getDefaultState());
                }
            }
        }
        overworld.setBlockState(new BlockPos(17, 4, 40), Blocks.FIRE.getDefaultState());
        assertSame(Blocks.PORTAL, overworld.getBlock(new BlockPos(18, 6, 40)));

        List<Packet> sent = new ArrayList<>();
        Connection connection = ServerTest.recording(sent);
        BaseHandler list = this.server.getPlayerList();
        TrackedEntity player = list.createPlayerForUser(new GameProfile(UUID.randomUUID(), "Traveller"));
        player.setLocationAndAngles(17.5D, 4.0D, 38.5D, 0.0F, 0.0F);
        list.initializeConnectionToPlayer(connection, player);
        // The player walks into the portal and stays there; a survival player waits 80 moves.
        int moves = 0;
        while (player.world == overworld && moves < 100) {
            ((Packet) new PlayerPosPacket(17.5D, 4.0D, moves == 0 ? 39.5D : 40.5D, true)).handle(connection.handler);
            ++moves;
        }
        assertSame(nether, player.world);
        assertTrue(moves > 80);
        assertTrue(nether.players.contains(player));
        assertFalse(overworld.players.contains(player));
        assertFalse(overworld.loadedEntityList.contains(player));
        assertTrue(sent.stream().anyMatch(packet -> packet instanceof EntityTagPacket));
        // Eight overworld blocks make one of the nether; the teleporter built a portal there and
        // put the player beside it.
        assertEquals(17.5D / 8.0D, player.posX, 3.0D);
        assertEquals(40.5D / 8.0D, player.posZ, 3.0D);
        BlockPos at = new BlockPos(player);
        boolean portalNear = false;
        for (BlockPos pos : BlockPos.getAllInBox(at.add(-2, -1, -2), at.add(2, 2, 2))) {
            portalNear |= nether.getBlock(pos) == Blocks.PORTAL;
        }
        assertTrue(portalNear);
        // Dead in the nether, the player comes back in the overworld.
        player.setHealth(0.0F);
        ((Packet) new ClientStatusPacket(ClientStatusAction.PERFORM_RESPAWN)).handle(connection.handler);
        assertSame(overworld, player.world);
        assertTrue(overworld.players.contains(player));
        assertFalse(nether.players.contains(player));
    }
}
