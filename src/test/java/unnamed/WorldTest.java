package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.lwjgl.input.Keyboard;

import net.minecraft.client.main.Main;

public class WorldTest {
    /** Clicks the screen's button with that id, as a left click on it does. */
    private static void click(GameClient client, int id) {
        for (Button button : ((ParentScreen) client.currentScreen).buttons) {
            if (button.id == id) {
                client.currentScreen.mouseClicked(button.x + 1, button.y + 1, 0);
                return;
            }
        }
        throw new AssertionError("no button " + id);
    }

    /**
     * Runs the main-thread steps of the client's frames (the packets handed to the client's thread,
     * the connection's tick) until the server has placed the player and sent the chunk it stands in.
     */
    private static void joinAndWait(GameClient client) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 120000L;
        while (System.currentTimeMillis() < deadline && (client.currentScreen instanceof DownloadingTerrainScreen
                || client.world.getChunk(new BlockPos(client.player)).isEmpty())) {
            client.runScheduledTasks();
            client.connection.getNetworkManager().processReceivedPackets();
            Thread.sleep(10L);
        }
    }

    /**
     * The client plays a new world through its own server, over loopback, and stands at the spawn;
     * the world (of the debug type, which generates fast) is saved when the client leaves and is
     * played again from the list.
     */
    @Test
    public void aNewWorldIsJoinedThroughItsServerSavedOnLeavingAndPlayedAgainFromTheList() throws Exception {
        Bootstrap.init();
        File gameDir = Files.createTempDirectory("game").toFile();
        GameClient client = new GameClient(Main.parse(new String[] {"--gameDir", gameDir.getPath()}));
        ModuleRegistry registry = new ModuleRegistry();
        client.loadSave("New World", "New World", new WorldConfig(1L, GameType.CREATIVE, false, false, WorldType.DEBUG));
        assertTrue(client.currentScreen instanceof DownloadingTerrainScreen);
        joinAndWait(client);

        assertNull(client.currentScreen);
        assertTrue(client.world.isRemote);
        assertSame(client.player, client.world.players.get(0));
        BlockPos spawn = client.world.getSpawnPoint();
        assertEquals(spawn.getX() + 0.5D, client.player.posX, 0.0D);
        assertEquals(spawn.getZ() + 0.5D, client.player.posZ, 0.0D);
        assertEquals(client.world.getTopSolidOrLiquidBlock(spawn).getY(), client.player.posY, 0.0D);

        client.displayScreen(new ChatScreen());
        for (char c : (Client.commandPrefix + "esp outline").toCharArray()) {
            client.currentScreen.keyPressed(c, 0);
        }
        client.currentScreen.keyPressed('\r', Keyboard.KEY_RETURN);
        assertEquals(EspMode.LEMON, ((EspModule) registry.getModule(EspModule.class)).mode.value);

        client.leaveWorld();
        assertNull(GameServer.getServer());
        assertTrue(new File(gameDir, "saves/New World/level.dat").isFile());
        client.displayScreen(null);
        click(client, 1);
        WorldSelectScreen list = (WorldSelectScreen) client.currentScreen;
        WorldSummary saved = (WorldSummary) list.worlds.get(0);
        assertEquals("New World", saved.getName());
        assertFalse(saved.isEnabled());
        list.playWorld(0);
        joinAndWait(client);
        assertNull(client.currentScreen);
        assertTrue(client.world.getWorldType() == WorldType.DEBUG);
        client.leaveWorld();
    }
}
