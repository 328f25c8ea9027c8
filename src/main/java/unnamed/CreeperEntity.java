package unnamed;

/** The creeper, a monster that swells and explodes. */
public class CreeperEntity extends CreatureEntity implements Monster {
    private EntityLiving igniter;
    private float flashIntensity;

    public CreeperEntity(World world) {
        super(world);
        this.tasks.addTask(3, new AnvilInputSlot(this, entity -> entity instanceof Ocelot, 6.0F, 1.0D, 1.2D));
    }

    /** Who lit it, to whom its explosion is put down; null when nobody did. */
    public EntityLiving getIgniter() {
        return this.igniter;
    }

    /** How far it has swelled towards exploding, from 0. */
    public float getFlashIntensity(float partialTicks) {
        return this.flashIntensity;
    }
}
