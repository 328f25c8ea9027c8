package unnamed;

/** The guardian, a monster that spawns in water. */
public class Guardian extends CreatureEntity implements Monster {
    private boolean active;
    private float attackAnimation;

    public Guardian(World world) {
        super(world);
    }

    /** Whether its attack is going on. */
    public boolean isActive() {
        return this.active;
    }

    /** How far its attack has gone, from 0 to 1. */
    public float setChested(float partialTicks) {
        return this.attackAnimation;
    }
}
