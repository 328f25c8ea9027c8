package unnamed;

import com.google.common.collect.Lists;
import com.mojang.authlib.GameProfile;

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

    public TrackedEntity(GameServer server, World world, GameProfile profile) {
        super(world, profile);
        this.server = server;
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
