package unnamed;

/** Posted on the add-on layer's event bus when the player attacks an entity, before the attack is sent. */
public class EntityEvent extends Event {
    private final Entity entity;

    public EntityEvent(Entity entity) {
        this.entity = entity;
    }

    /** The entity attacked. */
    public Entity getEntity() {
        return this.entity;
    }
}
