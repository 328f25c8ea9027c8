package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import io.netty.buffer.Unpooled;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import net.minecraft.client.main.Main;

public class ClientConnectionTest {
    @Test
    public void theClientWorldTakesTheServersChunksBlocksAndEntities() throws Exception {
        GameClient client = client();
        ClientConnection connection = joined(client);
        World world = client.world;
        assertTrue(world.isRemote);
        assertSame(client.player, world.getEntityById(7));

        Chunk sentChunk = new Chunk(world, 1, -1);
        sentChunk.setBlockState(new BlockPos(17, 2, -13), Blocks.STONE.getDefaultState());
        sentChunk.setBlockState(new BlockPos(31, 70, -1), Blocks.GRASS.getDefaultState());
        sentChunk.setBlockLight(LightType.BLOCK, new BlockPos(17, 3, -13), 12);
        sentChunk.setBlockLight(LightType.SKY, new BlockPos(17, 3, -13), 7);
        connection.handle(ServerTest.sent(new ChunkDataPacket(sentChunk, true, 65535), new ChunkDataPacket()));
        assertEquals(12, world.getLightFor(LightType.BLOCK, new BlockPos(17, 3, -13)));
        assertEquals(7, world.getLightFor(LightType.SKY, new BlockPos(17, 3, -13)));
        assertEquals(71, world.getHeight(new BlockPos(31, 0, -1)).getY());
        assertSame(Blocks.STONE.getDefaultState(), world.getBlockState(new BlockPos(17, 2, -13)));
        assertSame(Blocks.GRASS.getDefaultState(), world.getBlockState(new BlockPos(31, 70, -1)));
        assertSame(Blocks.AIR.getDefaultState(), world.getBlockState(new BlockPos(16, 2, -13)));

        BlockPos changed = new BlockPos(17, 2, -13);
        PacketBuffer change = new PacketBuffer(Unpooled.buffer());
        change.writePos(changed);
        change.writeVarInt(Block.placeholderKey.getId(Blocks.DIRT.getDefaultState()));
        BlockStateEntry entry = new BlockStateEntry();
        entry.read(change);
        connection.handle(entry);
        assertSame(Blocks.DIRT.getDefaultState(), world.getBlockState(changed));

        EntityXPOrb orb = new EntityXPOrb(world, 20.5D, 71.0D, -4.5D, 7);
        orb.setEntityId(42);
        connection.handle(ServerTest.sent(new EntityPositionPacket(orb), new EntityPositionPacket()));
        Entity shown = world.getEntityById(42);
        assertEquals(7, ((EntityXPOrb) shown).getData());
        assertEquals(20.5D, shown.posX, 0.0D);
        connection.handle(ServerTest.sent(new ExtendedEntity(42, (byte) 48, (byte) -32, (byte) 0, (byte) 64, (byte) 0, true), new ExtendedEntity()));
        assertEquals(22.0D, shown.posX, 0.0D);
        assertEquals(70.0D, shown.posY, 0.0D);
        assertEquals(90.0F, shown.rotationYaw, 0.0F);
        assertTrue(shown.onGround);

        connection.handle(ServerTest.sent(new ValuesPacket(42), new ValuesPacket()));
        assertTrue(shown.isDead());
        world.updateEntities();
        assertNull(world.getEntityById(42));
    }

    /** A hopper's window is its five slots and the player's 36, as the server sends them all. */
    @Test
    public void aHoppersWindowTakesItsFiveSlotsAndThePlayersFromTheServer() throws Exception {
        GameClient client = client();
        ClientConnection connection = joined(client);
        connection.handle(ServerTest.sent(new OpenWindowPacket(3, "minecraft:hopper", new TextComponent("Hopper"), 5), new OpenWindowPacket()));
        List<ItemStack> stacks = new ArrayList<>(Collections.nCopies(41, (ItemStack) null));
        stacks.set(0, new ItemStack(Items.ARROW, 4));
        stacks.set(40, new ItemStack(Blocks.STONE, 9));
        connection.handle(ServerTest.sent(new ItemList(3, stacks), new ItemList()));
        assertEquals(4, client.player.openContainer.getCell(0).getStack().count);
        assertEquals(9, client.player.inventory.getStackInSlot(8).count);
    }

    @Test
    public void thePlayerJoinsItsChunksEntityListWhenTheChunkComes() throws Exception {
        GameClient client = client();
        ClientConnection connection = joined(client);
        World world = client.world;
        client.player.setPosition(8.5D, 65.0D, 8.5D);
        AxisAlignedBB head = new AxisAlignedBB(8.0D, 66.0D, 8.0D, 9.0D, 67.0D, 9.0D);
        world.updateEntities();
        assertTrue(world.getEntitiesWithinAABB(Player.class, head).isEmpty());

        Chunk sentChunk = new Chunk(world, 0, 0);
        sentChunk.setBlockState(new BlockPos(8, 64, 8), Blocks.STONE.getDefaultState());
        connection.handle(ServerTest.sent(new ChunkDataPacket(sentChunk, true, 65535), new ChunkDataPacket()));
        world.updateEntities();
        assertEquals(1, world.getEntitiesWithinAABB(Player.class, head).size());
    }

    /** A client that joins tells the server its settings: a chat shown for commands only gets no players' lines. */
    @Test
    public void aClientThatJoinsSendsItsSettings() throws Exception {
        GameClient client = client();
        client.gameSettings.scrolling = Visibility.SYSTEM;
        List<Packet> sent = new ArrayList<>();
        client.connection = new ClientConnection(client, ServerTest.recording(sent));
        client.connection.handle(ServerTest.sent(new JoinGamePacket(7, 0, 0, 1, 20, "default", false), new JoinGamePacket()));
        EntryData settings = (EntryData) sent.get(0);
        assertEquals(EntryKind.SYSTEM, settings.getKind());
    }

    /** A client of a new game directory. */
    /** A player who sneaks with a block in hand places it on a chest rather than opening it; one who sprints opens it. */
    @Test
    public void aSneakingPlayerPlacesTheHeldBlockOnAChest() throws Exception {
        GameClient client = client();
        ClientConnection connection = joined(client);
        Chunk chunk = new Chunk(client.world, 0, 0);
        BlockPos chest = new BlockPos(1, 64, 1);
        chunk.setBlockState(chest, Blocks.CHEST.getDefaultState());
        connection.handle(ServerTest.sent(new ChunkDataPacket(chunk, true, 65535), new ChunkDataPacket()));
        ItemStack stone = new ItemStack(Blocks.STONE);
        client.player.inventory.slots[0] = stone;
        client.player.setSprinting(true);
        client.playerController.useItemOnBlock(client.player, client.world, stone, chest, Direction.UP, new Vec3(1.5D, 65.0D, 1.5D));
        assertSame(Blocks.AIR, client.world.getBlockState(chest.up()).getBlock());
        client.player.setSprinting(false);
        client.player.setSneaking(true);
        client.playerController.useItemOnBlock(client.player, client.world, stone, chest, Direction.UP, new Vec3(1.5D, 65.0D, 1.5D));
        assertSame(Blocks.STONE, client.world.getBlockState(chest.up()).getBlock());
    }

    @Test
    public void aSectionEmptiedOnTheServerIsClearedOnTheClientByAPartialUpdate() throws Exception {
        GameClient client = client();
        ClientConnection connection = joined(client);
        Chunk chunk = new Chunk(client.world, 0, 0);
        BlockPos pos = new BlockPos(1, 20, 1);
        chunk.setBlockState(pos, Blocks.STONE.getDefaultState());
        assertFalse(chunk.areLevelsEmpty(10, 20));
        connection.handle(ServerTest.sent(new ChunkDataPacket(chunk, true, 65535), new ChunkDataPacket()));
        chunk.setBlockState(pos, Blocks.AIR.getDefaultState());
        connection.handle(ServerTest.sent(new ChunkDataPacket(chunk, false, 1 << 1), new ChunkDataPacket()));
        assertSame(Blocks.AIR.getDefaultState(), client.world.getBlockState(pos));
    }

    static GameClient client() throws Exception {
        Bootstrap.init();
        return new GameClient(Main.parse(new String[] {"--gameDir", Files.createTempDirectory("game").toString()}));
    }

    /** The client's connection, once it has joined the game as player 7. */
    static ClientConnection joined(GameClient client) throws Exception {
        ClientConnection connection = new ClientConnection(client, new Connection(PacketDirection.CLIENTBOUND));
        connection.handle(ServerTest.sent(new JoinGamePacket(7, 0, 0, 1, 20, "default", false), new JoinGamePacket()));
        return connection;
    }
}
