package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ServerPlayTest {
    private GameServer server;
    private WorldServer world;
    private final List<Packet> sent = new ArrayList<>();
    private TrackedEntity player;
    private PacketHandler handler;

    /** A player, Visitor, joined to a server of one flat world over a connection that records what it is sent. */
    @Before
    public void setUp() throws Exception {
        this.server = ServerTest.flatServer("serverplay");
        this.world = this.server.worlds[0];
        Connection connection = ServerTest.recording(this.sent);
        this.player = this.server.getPlayerList().createPlayerForUser(new GameProfile(UUID.randomUUID(), "Visitor"));
        this.server.getPlayerList().initializeConnectionToPlayer(connection, this.player);
        this.handler = connection.handler;
    }

    @After
    public void tearDown() {
        this.server.stopServer();
    }

    /** Hands the packet to the handler as the connection does. */
    private static void receive(Packet packet, PacketHandler handler) {
        packet.handle(handler);
    }

    /** The text (translation key) of each chat packet sent. */
    private static List<String> chat(List<Packet> sent) {
        List<String> lines = new ArrayList<>();
        for (Packet packet : sent) {
            if (packet instanceof OwnerKindPacket) {
                ChatComponent line = ((OwnerKindPacket) packet).getOwner();
                lines.add(line instanceof TranslatableComponent ? ((TranslatableComponent) line).getKey() : line.getUnformattedText());
            }
        }
        return lines;
    }

    @Test
    public void digPacketsBreakTheBlockByItsHardnessWithItsDropAndStatisticAndSlashLinesRunAsCommands() throws Exception {
        assertTrue(this.handler instanceof ServerPlayHandler);

        receive(new Region(true), this.handler);
        assertTrue(this.player.onGround);
        BlockPos pos = new BlockPos(1, 4, 0);
        this.world.setBlockState(pos, Blocks.DIRT.getDefaultState());
        receive(new TargetSourcePacket(DiggingAction.START_DESTROY_BLOCK, pos, Direction.UP), this.handler);
        assertSame(Blocks.DIRT, this.world.getBlockState(pos).getBlock());
        for (int tick = 0; tick < 12; ++tick) {
            this.player.interactionManager.tick();
        }
        receive(new TargetSourcePacket(DiggingAction.STOP_DESTROY_BLOCK, pos, Direction.UP), this.handler);
        assertSame(Blocks.AIR, this.world.getBlockState(pos).getBlock());
        boolean dropped = false;
        for (Entity entity : this.world.loadedEntityList) {
            dropped |= entity instanceof EntityItem && ((EntityItem) entity).getStack().getItem() == Item.getItemFromBlock(Blocks.DIRT);
        }
        assertTrue(dropped);
        Statistic mined = StatList.mineBlockStatArray[Block.getIdFromBlock(Blocks.DIRT)];
        this.sent.clear();
        receive(new ClientStatusPacket(ClientStatusAction.REQUEST_STATS), this.handler);
        assertEquals(1, ((StatisticsPacket) this.sent.get(0)).getEntries().get(mined));

        List<String> ran = new ArrayList<>();
        this.server.getCommandManager().registerCommand(new GameCommand() {
            public String getName() {
                return "echo";
            }

            public String getNameFor(CommandSource sender) {
                return "/echo";
            }

            public List getChildren() {
                return Collections.emptyList();
            }

            public void execute(CommandSource sender, String[] args) {
                ran.add(sender.getName() + ":" + String.join(" ", args));
            }

            public boolean canExecute(CommandSource sender) {
                return true;
            }

            public List complete(CommandSource sender, String[] args, BlockPos pos) {
                return null;
            }

            public boolean matchesArgs(String[] args, int index) {
                return false;
            }

            public int compareTo(Object other) {
                return 0;
            }
        });
        this.sent.clear();
        receive(new ChatPacket("/echo  hi there"), this.handler);
        assertEquals(Collections.singletonList("Visitor:hi there"), ran);
        assertTrue(chat(this.sent).isEmpty());
        receive(new ChatPacket("/nothing"), this.handler);
        receive(new ChatPacket("hello"), this.handler);
        assertEquals(java.util.Arrays.asList("commands.generic.notFound", "chat.type.text"), chat(this.sent));
        assertFalse(ran.size() > 1);
    }

    /** Diamond ore broken with a wooden pickaxe drops nothing; with an iron one it drops a diamond. */
    @Test
    public void anOreDropsOnlyForAPickaxeOfItsTier() {
        BlockPos pos = new BlockPos(1, 4, 0);
        for (Item pickaxe : new Item[] {Items.WOODEN_PICKAXE, Items.IRON_PICKAXE}) {
            this.player.inventory.slots[this.player.inventory.selectedSlot] = new ItemStack(pickaxe);
            this.world.setBlockState(pos, Blocks.DIAMOND_ORE.getDefaultState());
            this.player.interactionManager.breakBlock(pos);
            assertSame(Blocks.AIR, this.world.getBlockState(pos).getBlock());
            int diamonds = 0;
            for (Entity entity : this.world.loadedEntityList) {
                diamonds += entity instanceof EntityItem && ((EntityItem) entity).getStack().getItem() == Items.DIAMOND ? 1 : 0;
            }
            assertEquals(pickaxe == Items.IRON_PICKAXE ? 1 : 0, diamonds);
        }
    }

    /** A client is sent a falling block with the block it carries, and runs it without failing. */
    @Test
    public void aFallingBlockReachesAClientWithTheBlockItCarries() throws Exception {
        EntityFallingBlock egg = new EntityFallingBlock(this.world, this.player.posX + 2.0D, this.player.posY + 3.0D, this.player.posZ, Blocks.DRAGON_EGG.getDefaultState());
        this.player.onUpdate();
        this.sent.clear();
        this.world.spawnEntityInWorld(egg);
        SpawnObjectPacket spawn = null;
        for (Packet packet : this.sent) {
            spawn = packet instanceof SpawnObjectPacket ? (SpawnObjectPacket) packet : spawn;
        }
        GameClient client = ClientConnectionTest.client();
        ClientConnectionTest.joined(client).handle(ServerTest.sent(spawn, new SpawnObjectPacket()));
        EntityFallingBlock shown = (EntityFallingBlock) client.world.getEntityById(egg.getEntityId());
        assertSame(Blocks.DRAGON_EGG, shown.getBlock().getBlock());
        shown.onUpdate();
    }

    @Test
    public void foodInUseIsEatenAndChestsWithAirAboveOpenTheirWindowsWhereAClickMovesTheStack() throws Exception {
        NbtCompound hungry = new NbtCompound();
        this.player.writeToNBT(hungry);
        hungry.setInteger("foodLevel", 10);
        this.player.readFromNBT(hungry);
        this.player.inventory.slots[0] = new ItemStack(Items.COOKED_BEEF, 8);
        this.use(32);
        assertEquals(7, this.player.inventory.slots[0].count);
        assertTrue(this.player.getFoodLevel() > 10);

        BlockPos pos = new BlockPos(1, 4, 0);
        this.world.setBlockState(pos, Blocks.CHEST.getDefaultState());
        receive(new PlayerBlockPlacementPacket(pos, Direction.UP.getIndex(), this.player.inventory.slots[0], 0.5F, 1.0F, 0.5F), this.handler);
        assertTrue(this.sent.stream().anyMatch(packet -> packet instanceof OpenWindowPacket));
        // A shift click on the first hotbar slot (after the chest's 27 and the bag's 27) moves the beef into the chest.
        receive(new SlotPacket(this.player.openContainer.windowId, 54, 0, 1, null, (short) 1), this.handler);
        assertEquals(7, ((Inventory) this.world.getTileEntity(pos)).getStackInSlot(0).count);

        // An ender chest opens the player's own chest inventory.
        BlockPos ender = new BlockPos(-1, 4, 0);
        this.world.setBlockState(ender, Blocks.ENDER_CHEST.getDefaultState());
        receive(new PlayerBlockPlacementPacket(ender, Direction.UP.getIndex(), this.player.inventory.slots[0], 0.5F, 1.0F, 0.5F), this.handler);
        assertSame(this.player.getHeldItemMainhand(), ((ChestMenu) this.player.openContainer).getInventory());
    }

    /** The moves a client sends while its player rises by motionY a tick, then falls back onto the ground at y 4. */
    private void leap(double motionY) {
        double y = this.player.posY;
        boolean onGround = false;
        while (!onGround) {
            y += motionY;
            motionY = (motionY - 0.08D) * 0.98D;
            onGround = y <= 4.0D;
            receive(new PlayerPosPacket(this.player.posX, Math.max(y, 4.0D), this.player.posZ, onGround), this.handler);
        }
    }

    /** The server counts the fall that the client's moves report: jumps on flat ground cost nothing, a drop of six blocks three points. */
    @Test
    public void theFallIsTheOneTheClientReports() {
        for (int jump = 0; jump < 5; ++jump) {
            this.leap(0.42D);
        }
        assertEquals(20.0F, this.player.getHealth(), 0.0F);
        for (int y = 5; y <= 10; ++y) {
            receive(new PlayerPosPacket(this.player.posX, y, this.player.posZ, false), this.handler);
        }
        this.leap(0.0D);
        assertEquals(17.0F, this.player.getHealth(), 0.0F);
    }

    /** The held item used with the right button, then ticks of the player, as its client sends them. */
    private void use(int ticks) {
        receive(new PlayerBlockPlacementPacket(this.player.inventory.slots[0]), this.handler);
        for (int tick = 0; tick < ticks; ++tick) {
            receive(new Region(true), this.handler);
        }
    }

    /** A bow drawn a second and let go shoots an arrow from the player along its look, at full speed, for one arrow. */
    @Test
    public void aDrawnBowLetGoShootsAnArrowAlongTheLook() {
        this.player.rotationYaw = 30.0F;
        this.player.rotationPitch = -20.0F;
        this.player.inventory.slots[0] = new ItemStack(Items.BOW);
        this.player.inventory.slots[1] = new ItemStack(Items.ARROW, 16);
        this.use(20);
        receive(new TargetSourcePacket(DiggingAction.RELEASE_USE_ITEM, BlockPos.ZERO, Direction.DOWN), this.handler);
        ArrowEntity arrow = null;
        for (Entity entity : this.world.loadedEntityList) {
            arrow = entity instanceof ArrowEntity ? (ArrowEntity) entity : arrow;
        }
        assertSame(this.player, arrow.attacker);
        Vec3 look = this.player.getLookVec();
        double speed = Math.sqrt(arrow.motionX * arrow.motionX + arrow.motionY * arrow.motionY + arrow.motionZ * arrow.motionZ);
        assertEquals(3.0D, speed, 0.1D);
        assertTrue((arrow.motionX * look.x + arrow.motionY * look.y + arrow.motionZ * look.z) / speed > 0.99D);
        assertEquals(15, this.player.inventory.slots[1].count);
        assertEquals(1, this.player.inventory.slots[0].getItemDamage());
    }

    /** A potion of swiftness (8193) drunk to its end gives the effect and leaves a glass bottle. */
    @Test
    public void aPotionDrunkToItsEndGivesItsEffectAndLeavesABottle() {
        this.player.inventory.slots[0] = new ItemStack(Items.POTION, 1, 8193);
        this.use(32);
        assertSame(Items.GLASS_BOTTLE, this.player.inventory.slots[0].getItem());
        assertTrue(this.player.isPotionActive(Potion.MOVE_SPEED));
    }

    @Test
    public void aPlayerThatDiedAndRespawnedHasItsFullSizeAgain() {
        this.player.attackEntityFrom(DamageSource.GENERIC, 100.0F);
        assertTrue(this.player.getHealth() <= 0.0F);
        receive(new ClientStatusPacket(ClientStatusAction.PERFORM_RESPAWN), this.handler);
        assertEquals(20.0F, this.player.getHealth(), 0.0F);
        assertEquals(1.8D, this.player.getBoundingBox().maxY - this.player.getBoundingBox().minY, 1.0E-6D);
        assertEquals(0.6D, this.player.getBoundingBox().maxX - this.player.getBoundingBox().minX, 1.0E-6D);
    }

    @Test
    public void wornArmourLowersAHitAndWears() {
        this.player.inventory.bagSlots[2] = new ItemStack(Items.IRON_CHESTPLATE);
        this.player.attackEntityFrom(DamageSource.CACTUS, 5.0F);
        assertEquals(20.0F - 5.0F * 19 / 25, this.player.getHealth(), 1.0E-4F);
        assertEquals(1, this.player.inventory.bagSlots[2].getItemDamage());
    }

    @Test
    public void aHitTiresThePlayerByItsSourcesExhaustion() {
        this.player.attackEntityFrom(DamageSource.CACTUS, 1.0F);
        NbtCompound tag = new NbtCompound();
        this.player.writeToNBT(tag);
        assertEquals(0.3F, tag.getFloat("foodExhaustionLevel"), 1.0E-6F);
    }

    /** A second player, Other, joined to the server and tracking the player, whose client records what it is sent in seen. */
    private TrackedEntity other(List<Packet> seen) {
        TrackedEntity other = this.server.getPlayerList().createPlayerForUser(new GameProfile(UUID.randomUUID(), "Other"));
        this.server.getPlayerList().initializeConnectionToPlayer(ServerTest.recording(seen), other);
        other.onUpdate();
        this.world.getEntityCounter().updateTrackedEntities();
        return other;
    }

    /** A player that turns turns its head too, as the players who see it are told. */
    @Test
    public void aPlayerThatTurnsShowsItsHeadTurnedToTheOthers() {
        List<Packet> seen = new ArrayList<>();
        TrackedEntity other = other(seen);
        receive(new BoundedRegion(this.player.posX, this.player.posY, this.player.posZ, 90.0F, 0.0F, true), this.handler);
        this.world.getEntityCounter().updateTrackedEntities();
        this.world.getEntityCounter().updateTrackedEntities();
        boolean head = false;
        for (Packet packet : seen) {
            head |= packet instanceof StoredEnchantment && ((StoredEnchantment) packet).resolve(this.world) == this.player
                    && ((StoredEnchantment) packet).getLevel() == 64;
        }
        assertTrue(head);
    }

    /** The answer to a keep-alive gives the ping, which the players' lists are sent. */
    @Test
    public void theAnsweredKeepAliveSendsThePingToThePlayerLists() {
        for (int tick = 0; tick < 41; ++tick) {
            ((ServerPlayHandler) this.handler).update();
        }
        int id = ((TransactionPacket) this.sent.get(this.sent.size() - 1)).getId();
        this.sent.clear();
        receive(new IntValue(id), this.handler);
        assertEquals(PlayerInfoAction.UPDATE_LATENCY.ordinal(), ((PlayerListItemPacket) this.sent.get(0)).getAction());
    }

    /** The skin parts a client's settings show are sent on, so the other players draw them. */
    @Test
    public void theSkinPartsAClientShowsReachTheOthers() {
        List<Packet> seen = new ArrayList<>();
        TrackedEntity other = other(seen);
        receive(new EntryData("en_US", 8, EntryKind.values()[0], true, 0x7F & ~(1 << PlayerPart.HAT.ordinal())), this.handler);
        this.world.getEntityCounter().updateTrackedEntities();
        for (Packet packet : seen) {
            if (packet instanceof EntryListPacket && ((EntryListPacket) packet).getSlotIndex() == this.player.getEntityId()) {
                for (Object entry : ((EntryListPacket) packet).getEntries()) {
                    other.getDataWatcher().updateObject(((DataWatcher.Entry) entry).id, ((DataWatcher.Entry) entry).value);
                }
            }
        }
        assertFalse(other.isPartVisible(PlayerPart.HAT));
        assertTrue(other.isPartVisible(PlayerPart.JACKET));
    }

    /** A player that mounts a saddled pig is seen riding it, by its own client and the others. */
    @Test
    public void aPlayerThatRidesAPigIsSeenOnIt() {
        List<Packet> seen = new ArrayList<>();
        TrackedEntity other = other(seen);
        PigEntity pig = new PigEntity(this.world);
        pig.setPosition(this.player.posX + 1.0D, this.player.posY, this.player.posZ);
        pig.setSaddled(true);
        this.world.spawnEntityInWorld(pig);
        this.sent.clear();
        assertTrue(pig.interact(this.player));
        for (List<Packet> packets : java.util.Arrays.asList(seen, this.sent)) {
            boolean link = false;
            for (Packet packet : packets) {
                link |= packet instanceof EntityLink && ((EntityLink) packet).getEntityId() == this.player.getEntityId()
                        && ((EntityLink) packet).getOtherId() == pig.getEntityId();
            }
            assertTrue(link);
        }
    }

    /** A player who joins while it rains is told so, though the rain began before it came. */
    @Test
    public void aPlayerWhoJoinsInTheRainIsToldItRains() {
        this.world.getWorldInfo().setRaining(true);
        this.world.setRainStrength(1.0F);
        List<Packet> seen = new ArrayList<>();
        TrackedEntity other = other(seen);
        boolean rain = false;
        for (Packet packet : seen) {
            rain |= packet instanceof GameStatePacket && ((GameStatePacket) packet).getState() == 1;
        }
        assertTrue(rain);
    }
    /** A bed laid with its foot at (1, 4, 0) and its head south of it; the player uses its foot. */
    private BlockPos useBed() {
        BlockPos foot = new BlockPos(1, 4, 0);
        BlockState bed = Blocks.BED.getDefaultState().withProperty(BedBlock.FACING, Direction.SOUTH);
        this.world.setBlockState(foot, bed);
        this.world.setBlockState(foot.south(), bed.withProperty(BedBlock.PART, BedPart.HEAD));
        this.sent.clear();
        receive(new PlayerBlockPlacementPacket(foot, Direction.UP.getIndex(), null, 0.5F, 0.5F, 0.5F), this.handler);
        return foot.south();
    }

    private boolean occupied(BlockPos pos) {
        return (Boolean) this.world.getBlockState(pos).getValue(BedBlock.OCCUPIED);
    }

    /** A bed does nothing in daylight; at night the player lies in it, its client is told, and leaving gets it up. */
    @Test
    public void aPlayerWhoUsesABedAtNightLiesInItUntilItLeaves() {
        this.world.setWorldTime(6000L);
        BlockPos head = this.useBed();
        assertFalse(this.player.isPlayerSleeping());
        assertFalse(this.sent.stream().anyMatch(packet -> packet instanceof UseBedPacket));

        this.world.setWorldTime(18000L);
        this.useBed();
        assertTrue(this.player.isPlayerSleeping());
        assertTrue(this.occupied(head) && this.occupied(head.north()));
        assertTrue(this.sent.stream().anyMatch(packet -> packet instanceof UseBedPacket && ((UseBedPacket) packet).getPos().equals(head)));

        this.sent.clear();
        receive(new EntityActionPacket(this.player, ActionType.STOP_SLEEPING), this.handler);
        assertFalse(this.player.isPlayerSleeping());
        assertFalse(this.occupied(head) || this.occupied(head.north()));
        assertTrue(this.sent.stream().anyMatch(packet -> packet instanceof AnimationPacket && ((AnimationPacket) packet).getType() == 2));
    }

    /** When every player has slept five seconds, the world's time goes on to the next morning and they get up. */
    @Test
    public void aWorldWhosePlayersAllSleepMovesOnToTheMorning() {
        this.world.setWorldTime(18000L);
        this.useBed();
        this.world.tick();
        assertTrue(this.world.getWorldTime() < 24000L);
        for (int tick = 0; tick < 100; ++tick) {
            receive(new Region(true), this.handler);
        }
        this.world.tick();
        assertEquals(24000L, this.world.getWorldTime());
        assertFalse(this.player.isPlayerSleeping());
    }
}
