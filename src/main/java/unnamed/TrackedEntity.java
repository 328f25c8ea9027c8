package unnamed;

import com.google.common.collect.Lists;
import com.mojang.authlib.GameProfile;

import java.util.Iterator;
import java.util.List;

/**
 * A player as the server sees it: the server it is on, its connection, and the chunks the chunk
 * map still has to send it.
 */
public class TrackedEntity extends Player {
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
    }

    /**
     * Each tick: the block the player breaks, up to ten of the chunks it still has to be sent
     * (nearest first, once populated, with their tile entities), and its health, food and
     * experience when they changed. The player's own moves come from its client.
     */
    @Override
    public void onUpdate() {
        this.interactionManager.tick();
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
}
