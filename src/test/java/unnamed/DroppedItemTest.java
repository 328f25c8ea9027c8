package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Test;

public class DroppedItemTest {
    private GameServer server;

    @After
    public void tearDown() {
        if (this.server != null) {
            this.server.stopServer();
        }
    }

    @Test
    public void aPlayerOnAnItemTakesItOnceItsDelayRanOutAndABlockGoesWhereItemsLieButNotWhereThePlayerStands() throws Exception {
        this.server = ServerTest.flatServer("items");
        BaseHandler list = this.server.getPlayerList();
        WorldServer world = this.server.worlds[0];
        List<Packet> sent = new ArrayList<>();
        Connection connection = ServerTest.recording(sent);
        TrackedEntity player = list.createPlayerForUser(new GameProfile(UUID.randomUUID(), "Visitor"));
        list.initializeConnectionToPlayer(connection, player);
        Item dirt = Item.getItemFromBlock(Blocks.DIRT);
        EntityItem item = new EntityItem(world, player.posX, player.posY, player.posZ, new ItemStack(dirt, 3));
        item.setDefaultPickupDelay();
        world.spawnEntityInWorld(item);
        EntityItem other = new EntityItem(world, player.posX + 2.5D, player.posY, player.posZ, new ItemStack(dirt, 1));
        world.spawnEntityInWorld(other);

        ((Packet) new Region(true)).handle(connection.handler);
        assertFalse(item.dead);
        for (int tick = 0; tick < 10; ++tick) {
            world.updateEntities();
        }
        sent.clear();
        ((Packet) new Region(true)).handle(connection.handler);
        assertTrue(item.dead);
        assertEquals(3, player.inventory.getStack(0).count);
        assertSame(dirt, player.inventory.getStack(0).getItem());
        player.onUpdate();
        CollectItemPacket collected = null;
        ItemEntry slot = null;
        for (Packet packet : sent) {
            collected = packet instanceof CollectItemPacket ? (CollectItemPacket) packet : collected;
            slot = packet instanceof ItemEntry ? (ItemEntry) packet : slot;
        }
        assertEquals(item.getEntityId(), collected.getCollectedId());
        assertEquals(player.getEntityId(), collected.getCollectorId());
        assertEquals(3, slot.getHolder().count);

        BlockPos over = new BlockPos(other);
        assertTrue(world.mayPlace(Blocks.DIRT, over, false, Direction.UP, null, null));
        assertFalse(world.mayPlace(Blocks.DIRT, new BlockPos(player), false, Direction.UP, null, null));
    }

    /** Five arrows lying at 3.5, 70, -2.5 as entity 40, whose spawn the joined client is sent. */
    private static EntityItem spawnArrows(GameClient client, ClientConnection connection) throws Exception {
        EntityItem item = new EntityItem(client.world, 3.5D, 70.0D, -2.5D, new ItemStack(Items.ARROW, 5));
        item.setEntityId(40);
        connection.handle(ServerTest.sent(new SpawnObjectPacket(item, EntityList.getEntityID(item), 0), new SpawnObjectPacket()));
        return item;
    }

    @Test
    public void theClientMakesTheItemFromItsSpawnAndItsWatchedStack() throws Exception {
        GameClient client = ClientConnectionTest.client();
        ClientConnection connection = ClientConnectionTest.joined(client);
        EntityItem item = spawnArrows(client, connection);
        EntityItem shown = (EntityItem) client.world.getEntityById(40);
        assertNull(shown.getStack());
        connection.handle(ServerTest.sent(new EntryListPacket(40, item.getDataWatcher(), true), new EntryListPacket()));
        assertSame(Items.ARROW, shown.getStack().getItem());
        assertEquals(5, shown.getStack().count);
        assertEquals(3.5D, shown.posX, 0.0D);

        EntityItem empty = new EntityItem(client.world);
        List<DataWatcher.Entry> none = ServerTest.sent(new EntryListPacket(41, empty.getDataWatcher(), true), new EntryListPacket()).getEntries();
        assertNull(none.get(none.size() - 1).value);
    }

    /** An item another player picks up before the joined client has drawn its world goes, with no crash. */
    @Test
    public void anItemPickedUpBeforeTheWorldIsDrawnGoesFromTheClientWorld() throws Exception {
        GameClient client = ClientConnectionTest.client();
        ClientConnection connection = ClientConnectionTest.joined(client);
        spawnArrows(client, connection);

        connection.handle(ServerTest.sent(new CollectItemPacket(40, 7), new CollectItemPacket()));
        assertTrue(client.world.getEntityById(40).isDead());
    }

    /** Planks left in the crafting grid of the inventory closed on the client make no item there: the server throws them. */
    @Test
    public void theClientThrowsNoItemOfItsOwnWhenItsInventoryCloses() throws Exception {
        GameClient client = ClientConnectionTest.client();
        ClientConnectionTest.joined(client);
        PlayerContainer inventory = (PlayerContainer) client.player.inventoryContainer;
        inventory.craftGrid.setStack(0, new ItemStack(Blocks.PLANKS, 2));

        inventory.onContainerClosed(client.player);
        for (Entity entity : client.world.loadedEntityList) {
            assertFalse(entity instanceof EntityItem);
        }
    }
}
