package unnamed;

/** The creeper, a monster that swells and explodes. */
public class CreeperEntity extends CreatureEntity implements Monster {
    private EntityLiving igniter;
    private float flashIntensity;

    public CreeperEntity(World world) {
        super(world);
        this.tasks.addTask(1, new FloatGoal(this));
        this.tasks.addTask(3, new AnvilInputSlot(this, entity -> entity instanceof Ocelot, 6.0F, 1.0D, 1.2D));
        this.tasks.addTask(5, new WanderGoal(this, 0.8D));
        this.tasks.addTask(6, new NearestTargetTask(this, Player.class, 8.0F));
        this.tasks.addTask(6, new EntityAIOrbitParticles(this));
    }

    @Override
    protected void applyEntityAttributes() {
        super.applyEntityAttributes();
        this.getEntityAttribute(SharedMonsterAttributes.MOVEMENT_SPEED).setBaseValue(0.25D);
    }

    /** How much it likes a place: the darker the better, negative where brighter than half. */
    @Override
    public float applyEffect(BlockPos pos) {
        return 0.5F - this.world.getLightBrightness(pos);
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
