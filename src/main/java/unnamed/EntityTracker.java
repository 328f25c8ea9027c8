package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

/**
 * Tells the players of a world about its entities: each entity that enters the world gets an
 * entry, which shows it to the players near it and sends them its moves and changes.
 */
public class EntityTracker {
    private final Map<Entity, EntityTrackerEntry> trackedEntities = Maps.newLinkedHashMap();

    /**
     * Starts telling the players about an entity that came into the world. A player is seen as
     * far as the chunks it is sent reach, any other entity within 64 blocks; players' moves go out
     * every other tick, the others' every third. A player that comes in is shown the entities
     * already tracked.
     */
    public void sendEntity(Entity entity) {
        if (this.trackedEntities.containsKey(entity)) {
            return;
        }
        boolean player = entity instanceof TrackedEntity;
        int range = player ? ((WorldServer) entity.world).getServer().getPlayerList().getViewDistance() * 16 : 64;
        EntityTrackerEntry entry = new EntityTrackerEntry(entity, range, player ? 2 : 3);
        this.trackedEntities.put(entity, entry);
        entry.updatePlayers(entity.world.players);
        if (player) {
            for (EntityTrackerEntry other : this.trackedEntities.values()) {
                other.updatePlayer((TrackedEntity) entity);
            }
        }
    }

    /** Stops telling the players about an entity that left the world; they are told it is gone. */
    public void sendTrackedEntity(Entity entity) {
        if (entity instanceof TrackedEntity) {
            for (EntityTrackerEntry entry : this.trackedEntities.values()) {
                entry.removePlayer((TrackedEntity) entity);
            }
        }
        EntityTrackerEntry entry = this.trackedEntities.remove(entity);
        if (entry != null) {
            entry.removeAllPlayers();
        }
    }

    /** Sends the packet to the players who see the entity, and to the entity when it is a player. */
    public void sendToAllTrackingEntity(Entity entity, Packet packet) {
        EntityTrackerEntry entry = this.trackedEntities.get(entity);
        if (entry != null) {
            entry.send(packet, true);
        }
    }

    /** Brings every player's view of every entity up to date; called once a server tick. */
    public void updateTrackedEntities() {
        List<EntityTrackerEntry> entries = Lists.newArrayList(this.trackedEntities.values());
        for (EntityTrackerEntry entry : entries) {
            entry.update();
        }
    }
}
