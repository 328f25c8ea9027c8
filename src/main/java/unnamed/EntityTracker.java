package unnamed;

import com.google.common.collect.Sets;

import java.util.Set;

public class EntityTracker {
    private final Set<Entity> trackedEntities = Sets.newHashSet();

    /** Starts telling the players about an entity that came into the world. */
    public void sendEntity(Entity entity) {
        this.trackedEntities.add(entity);
    }

    /** Stops telling the players about an entity that left the world. */
    public void sendTrackedEntity(Entity entity) {
        this.trackedEntities.remove(entity);
    }
}
