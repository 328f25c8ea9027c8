package unnamed;

/** The wither, a monster. */
public class EntityWither extends CreatureEntity implements Monster {
    private boolean armored;
    private int invulnerableTimer;

    public EntityWither(World world) {
        super(world);
    }

    /** Whether it wears its armour. */
    public boolean isArmored() {
        return this.armored;
    }

    /** The ticks left while it cannot be hurt. */
    public int getInvulnerableTimer() {
        return this.invulnerableTimer;
    }
}
