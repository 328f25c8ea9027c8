package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.lwjgl.input.Keyboard;

import net.minecraft.client.main.Main;

public class PlayerInputTest {
    @Test
    public void heldBindingsGiveTheStrafeAndForwardValues() {
        GameSettings settings = new GameSettings();
        KeyboardMovementInput input = new KeyboardMovementInput(settings);
        KeyBinding.unPressAllKeys();
        KeyBinding.setKeyBindState(Keyboard.KEY_W, true);
        KeyBinding.setKeyBindState(Keyboard.KEY_A, true);
        input.reset();
        assertEquals(1.0F, input.y, 0.0F);
        assertEquals(1.0F, input.x, 0.0F);
        KeyBinding.setKeyBindState(Keyboard.KEY_D, true);
        KeyBinding.setKeyBindState(Keyboard.KEY_LSHIFT, true);
        input.reset();
        assertEquals(0.0F, input.x, 0.0F);
        assertEquals(0.3F, input.y, 1.0E-6F);
        assertTrue(input.sneaking);
        KeyBinding.unPressAllKeys();
    }

    @Test
    public void aRebindingMovesThePlayerByTheNewKeyAndThePreMotionEventChangesThePositionPacket() throws Exception {
        Bootstrap.init();
        File gameDir = Files.createTempDirectory("game").toFile();
        GameClient client = new GameClient(Main.parse(new String[] {"--gameDir", gameDir.getPath()}));
        World world = new World(new WorldInfo(new WorldConfig(1L, GameType.SURVIVAL, false, false, WorldType.DEFAULT), "Test"),
                new OverworldProvider(), new Profiler(), true);
        for (int x = -2; x <= 2; ++x) {
            for (int z = -2; z <= 2; ++z) {
                ((MultiplayerChunkCache) world.chunkProvider).loadChunk(x, z);
            }
        }
        for (int x = -8; x < 8; ++x) {
            for (int z = -8; z < 8; ++z) {
                world.setBlockState(new BlockPos(x, 63, z), Blocks.STONE.getDefaultState(), 2);
            }
        }
        // A slab ahead of the player, which it steps up on, and a block beyond it, which it jumps on.
        world.setBlockState(new BlockPos(0, 64, 2), Blocks.STONE_SLAB.getDefaultState(), 2);
        world.setBlockState(new BlockPos(0, 64, 4), Blocks.STONE.getDefaultState(), 2);
        final List<Packet> sent = new ArrayList<Packet>();
        ClientConnection connection = new ClientConnection(new Connection(PacketDirection.CLIENTBOUND)) {
            @Override
            public void sendPacket(Packet packet) {
                sent.add(packet);
            }
        };
        ClientPlayer player = new ClientPlayer(client, world, connection, new StatTracker());
        player.setPositionAndRotation(0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
        world.spawnEntityInWorld(player);
        client.gameSettings.forwardKey.setKeyCode(Keyboard.KEY_UP);
        KeyBinding.unPressAllKeys();
        KeyBinding.setKeyBindState(Keyboard.KEY_W, true);
        for (int i = 0; i < 5; ++i) {
            world.updateEntities();
        }
        assertEquals(0.5D, player.posZ, 1.0E-9D);
        assertTrue(player.onGround);

        // Yaw 0 faces +z: forward walks there, up the slab and down again, to the block.
        KeyBinding.setKeyBindState(Keyboard.KEY_UP, true);
        double highest = 0.0D;
        for (int i = 0; i < 20; ++i) {
            world.updateEntities();
            highest = Math.max(highest, player.posY);
        }
        assertEquals(64.5D, highest, 1.0E-9D);
        assertEquals(3.7D, player.posZ, 1.0E-6D);
        assertEquals(64.0D, player.posY, 1.0E-9D);
        KeyBinding.setKeyBindState(Keyboard.KEY_SPACE, true);
        for (int i = 0; i < 10; ++i) {
            world.updateEntities();
        }
        KeyBinding.unPressAllKeys();
        assertTrue(player.posZ > 4.0D);
        assertEquals(65.0D, player.posY, 1.0E-9D);
        PlayerPosPacket walked = (PlayerPosPacket) sent.get(sent.size() - 1);
        assertEquals(player.posZ, walked.getZ(), 1.0E-9D);

        Object handler = new Object() {
            @EventTarget
            public void lift(PreMotionEvent event) {
                event.y += 10.0D;
                event.onGround = false;
            }
        };
        EventManager.register(handler);
        world.updateEntities();
        EventManager.unregister(handler);
        Region lifted = (Region) sent.get(sent.size() - 1);
        assertEquals(player.posY + 10.0D, lifted.getY(), 1.0E-9D);
        assertFalse(lifted.isEnabled());
    }
}
