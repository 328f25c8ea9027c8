package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

public class EntitiesJoinTest {
    private GameServer server;

    @BeforeClass
    public static void register() {
        Bootstrap.init();
    }

    @After
    public void tearDown() {
        if (this.server != null) {
            this.server.stopServer();
        }
    }

    /** A world of the client's kind over one loaded chunk. */
    private static World world(boolean remote) {
        World world = new World(new WorldInfo(new WorldConfig(1L, GameType.SURVIVAL, false, false, WorldType.DEFAULT), "Test"),
                new OverworldProvider(), new Profiler(), remote);
        MultiplayerChunkCache chunks = new MultiplayerChunkCache(world);
        world.chunkProvider = chunks;
        chunks.loadChunk(0, 0);
        return world;
    }

    /** A server with one flat world and a player whose packets are kept in sent. */
    private TrackedEntity serverPlayer(List<Packet> sent) throws Exception {
        this.server = ServerTest.flatServer("entities");
        BaseHandler list = this.server.getPlayerList();
        Connection connection = ServerTest.recording(sent);
        TrackedEntity player = list.createPlayerForUser(new GameProfile(UUID.randomUUID(), "Trader"));
        list.initializeConnectionToPlayer(connection, player);
        return player;
    }

    private static String openedWindow(List<Packet> sent) {
        for (Packet packet : sent) {
            if (packet instanceof OpenWindowPacket) {
                return ((OpenWindowPacket) packet).getName();
            }
        }
        return null;
    }

    @Test
    public void usingAVillagerOpensItsTradeWindowWhosePaymentShowsTheOffer() throws Exception {
        List<Packet> sent = new ArrayList<>();
        TrackedEntity player = this.serverPlayer(sent);
        Villager villager = new Villager(player.world);

        assertTrue(player.canInteractWith(villager));

        assertEquals("minecraft:villager", openedWindow(sent));
        assertTrue(player.openContainer instanceof FurnaceContainer);
        TradeOffer offer = (TradeOffer) villager.getTrades(player).get(0);
        player.openContainer.getSlot(0).putStack(offer.getBuy().copy());
        if (offer.hasBuyB()) {
            player.openContainer.getSlot(1).putStack(offer.getBuyB().copy());
        }
        assertSame(offer.getSell().getItem(), player.openContainer.getSlot(2).getStack().getItem());
        player.closeContainer();
        assertNull(villager.getCustomer());
    }

    @Test
    public void usingAnAnvilOpensItsRepairWindowWhichRenamesForALevel() throws Exception {
        List<Packet> sent = new ArrayList<>();
        TrackedEntity player = this.serverPlayer(sent);
        BlockPos pos = new BlockPos(0, 4, 0);
        player.world.setBlockState(pos, Blocks.ANVIL.getDefaultState());

        assertTrue(Blocks.ANVIL.onBlockActivated(player.world, pos, Blocks.ANVIL.getDefaultState(), player, Direction.UP, 0.5F, 1.0F, 0.5F));

        assertEquals("minecraft:anvil", openedWindow(sent));
        AnvilMenu anvil = (AnvilMenu) player.openContainer;
        anvil.getSlot(0).putStack(new ItemStack(Items.IRON_SWORD));
        anvil.setItemName("Blade");
        assertEquals("Blade", anvil.getSlot(2).getStack().getDisplayName());
        assertTrue(anvil.levelCost > 0);
        assertFalse(anvil.getSlot(2).canTakeStack(player));
    }

    @Test
    public void onlyAHorseNotADonkeyTakesArmourInItsArmourSlot() {
        World world = world(false);
        Horse horse = new Horse(world);
        Horse donkey = new Horse(world);
        donkey.setType(1);
        PlayerInventory inventory = new PlayerInventory(null);
        ItemStack armour = new ItemStack(Items.IRON_HORSE_ARMOR);

        assertTrue(new HorseInventoryPanel(new AnimalInventory("Horse", 2), inventory, horse, null).getSlot(1).isItemValid(armour));
        assertFalse(new HorseInventoryPanel(new AnimalInventory("Donkey", 2), inventory, donkey, null).getSlot(1).isItemValid(armour));
    }

    @Test
    public void aMobStandingStillTurnsItsBodyToItsHead() {
        World world = world(true);
        Cow cow = new Cow(world);
        cow.setPosition(0.5D, 64.0D, 0.5D);
        cow.rotationYawHead = 60.0F;
        for (int tick = 0; tick < 25; ++tick) {
            cow.onUpdate();
        }
        assertEquals(60.0F, cow.renderYawOffset, 0.01F);
    }

    @Test
    public void aDispenserThrowsAPlainItemOutOfItsFaceAndPutsArmourOnlyOnAWearerThatTakesIt() {
        World world = world(false);
        BlockPos pos = new BlockPos(4, 64, 4);
        world.setBlockState(pos, Blocks.DISPENSER.getDefaultState().withProperty(BlockDispenser.FACING, Direction.EAST), 2);
        BlockSource source = new WorldBlockSource(world, pos);

        ItemStack sticks = new ItemStack(Items.STICK, 3);
        assertEquals(2, new DefaultDispenseBehavior().dispense(source, sticks).count);
        List<EntityItem> thrown = world.getEntitiesWithinAABB(EntityItem.class, new AxisAlignedBB(5.0D, 64.0D, 4.0D, 6.0D, 65.0D, 5.0D));
        assertEquals(1, thrown.size());
        assertEquals(5.2D, thrown.get(0).posX, 1.0E-6D);
        assertTrue(thrown.get(0).motionX > 0.1D);

        ZombieEntity zombie = new ZombieEntity(world);
        zombie.setPosition(5.5D, 64.0D, 4.5D);
        world.spawnEntityInWorld(zombie);
        ItemStack helmet = new ItemStack(Items.IRON_HELMET);
        new ArmorDispenseBehavior().dispense(source, helmet);
        assertNull(zombie.getEquipmentInSlot(4));
        zombie.setCanPickUpLoot(true);
        new ArmorDispenseBehavior().dispense(source, new ItemStack(Items.IRON_HELMET));
        assertSame(Items.IRON_HELMET, zombie.getEquipmentInSlot(4).getItem());
    }

    /** A dispenser shoots an arrow out of its face, one arrow taken from the stack. */
    @Test
    public void aDispenserShootsAnArrowOutOfItsFace() {
        World world = world(false);
        BlockPos pos = new BlockPos(4, 64, 4);
        world.setBlockState(pos, Blocks.DISPENSER.getDefaultState().withProperty(BlockDispenser.FACING, Direction.EAST), 2);
        ItemStack arrows = new ItemStack(Items.ARROW, 3);
        new ArrowDispenseBehavior().dispense(new WorldBlockSource(world, pos), arrows);
        assertEquals(2, arrows.count);
        List<ArrowEntity> shot = world.getEntitiesWithinAABB(ArrowEntity.class, new AxisAlignedBB(5.0D, 64.0D, 4.0D, 6.0D, 65.0D, 5.0D));
        assertEquals(1, shot.size());
        assertTrue(shot.get(0).motionX > 0.5D);
    }

    @Test
    public void aSpawnerKeepsItsSpawnPotentialsThroughSaving() {
        NbtCompound potential = new NbtCompound();
        potential.setString("Type", "Zombie");
        potential.setInteger("Weight", 3);
        ListTag potentials = new ListTag();
        potentials.add(potential);
        NbtCompound tag = new NbtCompound();
        tag.setString("EntityId", "Zombie");
        tag.setTag("SpawnPotentials", potentials);
        MobSpawnerEntity spawner = new MobSpawnerEntity();
        spawner.readFromNBT(tag);

        NbtCompound saved = new NbtCompound();
        spawner.writeToNBT(saved);
        NbtCompound kept = saved.getTagList("SpawnPotentials", 10).getCompound(0);
        assertEquals("Zombie", kept.getString("Type"));
        assertEquals(3, kept.getInteger("Weight"));
    }

    @Test
    public void aHeadOwnersProfileKeepsItsSignedTexturesInItsTag() {
        GameProfile profile = new GameProfile(UUID.randomUUID(), "Dev");
        profile.getProperties().put("textures", new Property("textures", "skin", "signed"));
        GameProfile read = GameProfileNbt.readProfile(GameProfileNbt.writeProfile(new NbtCompound(), profile));
        assertEquals(profile.getId(), read.getId());
        Property textures = (Property) read.getProperties().get("textures").iterator().next();
        assertEquals("skin", textures.getValue());
        assertEquals("signed", textures.getSignature());
    }

    @Test
    public void aStemNeverFacesDown() {
        assertFalse(StemBlock.FACING.getValues().contains(Direction.DOWN));
        assertTrue(StemBlock.FACING.getValues().contains(Direction.UP));
    }
}
