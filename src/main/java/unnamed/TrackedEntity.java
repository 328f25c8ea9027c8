package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.mojang.authlib.GameProfile;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A player as the server sees it: the server it is on, its connection, and the chunks the chunk
 * map still has to send it. It runs commands as itself, hears of the changes of the containers it
 * has open, and counts its statistics.
 */
public class TrackedEntity extends Player implements CommandSource, ContainerListener {
    public final GameServer server;
    public Connection connection;
    /** Where the chunk map last placed the player (x and z); it moves it on after 8 blocks. */
    public double prevPosX;
    public double prevPosZ;
    /** The chunks still to be sent, nearest first. */
    public final List trackedChunks = Lists.newLinkedList();

    /** The health, food and experience the player's client was last sent. */
    private float lastHealth = -1.0F;
    private int lastFoodLevel = -1;
    private float lastSaturation = -1.0F;
    private int lastExperience = -1;

    /** A player at the top of the world's spawn column, with its interaction manager. */
    public TrackedEntity(GameServer server, World world, GameProfile profile) {
        super(world, profile);
        this.server = server;
        this.interactionManager = new PlayerInteractionManager(world);
        this.interactionManager.player = this;
        BlockPos spawn = world.getTopSolidOrLiquidBlock(world.getSpawnPoint());
        this.setLocationAndAngles(spawn.getX() + 0.5D, spawn.getY(), spawn.getZ() + 0.5D, 0.0F, 0.0F);
        // The player's own container tells it of its changes from the start; the join sends its
        // whole contents once the client knows the player.
        this.inventoryContainer.listeners.add(this);
    }

    /**
     * Each tick: the block the player breaks, up to ten of the chunks it still has to be sent
     * (nearest first, once populated, with their tile entities), and its health, food and
     * experience when they changed. The player's own moves come from its client.
     */
    @Override
    public void onUpdate() {
        this.interactionManager.tick();
        this.openContainer.detectAndSendChanges();
        if (this.openContainer != this.inventoryContainer && !this.openContainer.canInteractWith(this)) {
            this.closeScreen();
        }
        List<Chunk> chunks = Lists.newArrayList();
        Iterator iterator = this.trackedChunks.iterator();
        while (iterator.hasNext() && chunks.size() < 10) {
            ChunkPos pos = (ChunkPos) iterator.next();
            Chunk chunk = this.world.getChunk(pos.x, pos.z);
            if (chunk.isPopulated()) {
                chunks.add(chunk);
                iterator.remove();
            }
        }
        if (!chunks.isEmpty()) {
            this.connection.sendPacket(chunks.size() == 1 ? new ChunkDataPacket(chunks.get(0), true, 65535) : new MapChunkBulkPacket(chunks));
            for (Chunk chunk : chunks) {
                int x = chunk.chunkX << 4;
                int z = chunk.chunkZ << 4;
                for (TileEntity tileEntity : this.world.getTileEntitiesIn(x, 0, z, x + 16, 256, z + 16)) {
                    Packet packet = tileEntity.getUpdatePacket();
                    if (packet != null) {
                        this.connection.sendPacket(packet);
                    }
                }
            }
        }
        if (this.getHealth() != this.lastHealth || this.getFoodLevel() != this.lastFoodLevel
                || this.getSaturationLevel() != this.lastSaturation) {
            this.lastHealth = this.getHealth();
            this.lastFoodLevel = this.getFoodLevel();
            this.lastSaturation = this.getSaturationLevel();
            this.connection.sendPacket(new FloatIntFloatPacket(this.lastHealth, this.lastFoodLevel, this.lastSaturation));
        }
        // The points of the levels gained (each costs xpBarCap at its level) and of the bar.
        int total = 10 * this.experienceLevel + 5 * this.experienceLevel * (this.experienceLevel - 1) / 2
                + (int) (this.experience * this.xpBarCap());
        if (total != this.lastExperience) {
            this.lastExperience = total;
            this.connection.sendPacket(new SetExperiencePacket(this.experience, this.experienceLevel, total));
        }
    }

    /** The player's client is told it lies in the bed, and shows the sleep screen. */
    @Override
    public boolean trySleep(BlockPos pos) {
        if (!super.trySleep(pos)) {
            return false;
        }
        this.connection.sendPacket(new UseBedPacket(this, pos));
        return true;
    }

    /** The player's client is told it got up, and closes the sleep screen. */
    @Override
    public void wakeUpPlayer() {
        if (this.isPlayerSleeping()) {
            super.wakeUpPlayer();
            this.connection.sendPacket(new AnimationPacket(this, 2));
        }
    }

    public String getUsername() {
        return this.getPlayerName();
    }

    /**
     * Shows the message in the player's chat.
     */
    public void sendMessage(ChatComponent message) {
        this.connection.sendPacket(new OwnerKindPacket(message));
    }

    /**
     * Sends the player what its game mode lets it do.
     */
    public void updateAbilities() {
        this.connection.sendPacket(new AbilitiesPacket(this.capabilities));
    }

    public boolean canHarvest(Block block) {
        return this.canHarvestBlock(block);
    }

    public void destroyHeldItem() {
        this.destroyCurrentEquippedItem();
    }

    /** Tracks this player's block breaking and item use; its game mode is the player's. */
    public PlayerInteractionManager interactionManager;
    /** The round-trip time to the player's client, in milliseconds. */
    public int ping;

    /** Sends the player's client every stack of the container, to put right what it predicted. */
    public void updateInventory(Container container) {
        this.connection.sendPacket(new ItemList(container.windowId, container.getSpans()));
    }

    /** The settings the player's client sent: its language, the chat it shows and its colours. */
    public String language = "en_US";
    public EntryKind chatVisibility = EntryKind.FULL;
    public boolean chatColours = true;
    /**
     * Set while the client already shows the counts a change leaves, so the container's listener
     * does not send them back.
     */
    public boolean isChangingQuantityOnly;
    /** The id of the window last opened, 1 to 100 in turn. */
    private int currentWindowId;
    /** The count of each statistic the player has. */
    private final Map<Statistic, Integer> stats = Maps.newHashMap();

    /**
     * Lives one tick as a player (health, food, fire, air, the arm's swing); the handler calls it
     * for each move the client reports, as the moves come from the client.
     */
    public void onUpdateEntity() {
        super.onUpdate();
    }

    /** The server's own steps of the player count no fall: the fall is the one its client reports. */
    @Override
    protected void updateFallState(double y, boolean onGround, Block block, BlockPos pos) {
    }

    /** Counts the fall from a step up or down and the on-ground flag that the client reports. */
    public void handleFalling(double y, boolean onGround) {
        BlockPos below = new BlockPos(MathHelper.floor(this.posX), MathHelper.floor(this.posY - 0.2D), MathHelper.floor(this.posZ));
        super.updateFallState(y, onGround, this.world.getBlockState(below).getBlock(), below);
    }

    @Override
    public String getName() {
        return super.getName();
    }

    /** An operator, or the owner where the world allows commands, may use every command. */
    @Override
    public boolean canUseCommand(int permissionLevel, String commandName) {
        return this.server.getPlayerList().canSendCommands(this.getGameProfile());
    }

    @Override
    public Vec3 getPositionVector() {
        return new Vec3(this.posX, this.posY, this.posZ);
    }

    @Override
    public Entity getCommandSenderEntity() {
        return this;
    }

    @Override
    public boolean sendCommandFeedback() {
        return true;
    }

    /** Counts the statistic once. */
    @Override
    public void addStat(Statistic stat) {
        this.addStat(stat, 1);
    }

    /** Counts the statistic by the amount; an achievement is reached only once. */
    @Override
    public void addStat(Statistic stat, int amount) {
        if (stat != null && !(stat.name.startsWith("achievement.") && this.stats.containsKey(stat))) {
            this.stats.merge(stat, amount, Integer::sum);
        }
    }

    /** The player's statistics with their counts, as the statistics packet sends them. */
    public Map<Statistic, Integer> getStats() {
        return Maps.newHashMap(this.stats);
    }

    private int nextWindowId() {
        this.currentWindowId = this.currentWindowId % 100 + 1;
        return this.currentWindowId;
    }

    /** Opens the container in a new window of the kind named, and sends the client its contents. */
    private void openWindow(Container container, String kind, ChatComponent title, int size) {
        if (this.openContainer != this.inventoryContainer) {
            this.closeScreen();
        }
        int windowId = this.nextWindowId();
        this.connection.sendPacket(new OpenWindowPacket(windowId, kind, title, size));
        this.openContainer = container;
        container.windowId = windowId;
        container.addListener(this);
    }

    /** Opens the inventory's window: one that makes its own container names it, any other is a chest. */
    @Override
    public void displayGUI(Inventory inventory) {
        if (inventory instanceof Interactable) {
            Interactable object = (Interactable) inventory;
            this.openWindow(object.createContainer(this.inventory, this), object.getScreenId(), inventory.getDisplayName(), inventory.getSizeInventory());
        } else {
            this.openWindow(new ChestMenu(this.inventory, inventory, this), "minecraft:container", inventory.getDisplayName(), inventory.getSizeInventory());
        }
    }

    @Override
    public void displayGui(Interactable object) {
        ChatComponent title = object instanceof Inventory ? ((Inventory) object).getDisplayName() : new TextComponent("");
        this.openWindow(object.createContainer(this.inventory, this), object.getScreenId(), title, 0);
    }

    /** Opens the merchant's trading window: two payment slots and the offer's result, as a three-slot window. */
    @Override
    public void displayTradeGui(Merchant merchant) {
        FurnaceContainer container = new FurnaceContainer(this.inventory, merchant, this.world);
        TradeInventory trades = container.getInventory();
        this.openWindow(container, "minecraft:villager", merchant.getDisplayName(), trades.getSizeInventory());
    }

    @Override
    public void displayGUIHorse(Horse horse, Inventory inventory) {
        if (this.openContainer != this.inventoryContainer) {
            this.closeScreen();
        }
        int windowId = this.nextWindowId();
        this.connection.sendPacket(new OpenWindowPacket(windowId, "EntityHorse", inventory.getDisplayName(), inventory.getSizeInventory(), horse.getEntityId()));
        this.openContainer = new HorseInventoryPanel(inventory, this.inventory, horse, this);
        this.openContainer.windowId = windowId;
        this.openContainer.addListener(this);
    }

    /** Mounts or leaves the entity; its own client and those that see it are told whom it rides. */
    @Override
    public void mountEntity(Entity entity) {
        super.mountEntity(entity);
        ((WorldServer) this.world).getEntityCounter().sendToAllTrackingEntity(this, new EntityLink(0, this, this.vehicle));
    }

    /** The clients that see the player, and its own, see the entity fly to it. */
    @Override
    public void onItemPickup(Entity entity) {
        ((WorldServer) this.world).getEntityCounter().sendToAllTrackingEntity(this, new CollectItemPacket(entity.getEntityId(), this.getEntityId()));
    }

    /** Closes the open window, the client's too. */
    public void closeScreen() {
        this.connection.sendPacket(new CloseWindowPacket(this.openContainer.windowId));
        this.closeContainer();
    }

    /** Closes the open container (its cursor stack is dropped) and goes back to the player's own. */
    public void closeContainer() {
        this.openContainer.onContainerClosed(this);
        this.openContainer = this.inventoryContainer;
    }

    @Override
    public void collectEntities(Container container, List stacks) {
        this.connection.sendPacket(new ItemList(container.windowId, stacks));
        this.connection.sendPacket(new ItemEntry(-1, -1, this.inventory.getCursorStack()));
    }

    @Override
    public void onEntityEvent(Container container, int slot, ItemStack stack) {
        if (!this.isChangingQuantityOnly) {
            this.connection.sendPacket(new ItemEntry(container.windowId, slot, stack));
        }
    }

    @Override
    public void onSlotChanged(Container container, int id, int value) {
        this.connection.sendPacket(new SlotRange(container.windowId, id, value));
    }

    @Override
    public void onCraftMatrixChanged(Container container, Inventory inventory) {
        for (int id = 0; id < inventory.getFieldCount(); ++id) {
            this.connection.sendPacket(new SlotRange(container.windowId, id, inventory.getField(id)));
        }
    }
}
