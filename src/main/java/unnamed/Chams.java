package unnamed;

/**
 * Shows entities through walls: while it is on, the entities it applies to are drawn with their
 * depth pulled toward the viewer, so the blocks in between do not hide them.
 */
public class Chams extends Module {
    public final Setting<Boolean> players = new Setting<>(this, "Players", true);
    public final Setting<Boolean> mobs = new Setting<>(this, "Mobs", false);

    public Chams() {
        super("Chams", 0, 0x55FFFF, Category.RENDER, "Shows entities through walls.", new String[] {"chams"}, true);
    }

    /** Whether the entity is of a kind the module shows: players, or other mobs. */
    public boolean isOffsetAllowed(LivingEntity entity) {
        return entity instanceof Player ? this.players.value : this.mobs.value;
    }

    /** isOffsetAllowed for any entity: one that is not living (a dropped item) is never shown. */
    public boolean shouldRender(Entity entity) {
        return entity instanceof LivingEntity && this.isOffsetAllowed((LivingEntity) entity);
    }

    /** Whether entities are drawn through walls now: while the module is on. */
    public boolean isPolygonOffsetEnabled() {
        return this.isEnabled();
    }
}
