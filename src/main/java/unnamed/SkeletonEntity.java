package unnamed;

/** The skeleton, a monster; its type 1 is the wither skeleton. */
public class SkeletonEntity extends CreatureEntity implements Monster {
    private int skeletonType;

    public SkeletonEntity(World world) {
        super(world);
        this.tasks.addTask(1, new FloatGoal(this));
        this.tasks.addTask(2, new RestrictSunGoal(this));
        this.tasks.addTask(3, new RandomPositionGoal(this, 1.0D));
        this.tasks.addTask(7, new WanderGoal(this, 1.0D));
        this.tasks.addTask(8, new FixedPriorityTask(this, Player.class, 8.0F, 0.02F));
        this.tasks.addTask(8, new EntityAIOrbitParticles(this));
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

    public int getSkeletonType() {
        return this.skeletonType;
    }

    @Override
    public CreatureAttribute getMonsterType() {
        return CreatureAttribute.UNDEAD;
    }
}
