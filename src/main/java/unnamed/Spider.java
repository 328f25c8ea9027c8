package unnamed;

/** The spider, a monster. */
public class Spider extends CreatureEntity implements Monster {
    public Spider(World world) {
        super(world);
        this.tasks.addTask(1, new FloatGoal(this));
        this.tasks.addTask(5, new WanderGoal(this, 0.8D));
        this.tasks.addTask(6, new NearestTargetTask(this, Player.class, 8.0F));
        this.tasks.addTask(6, new EntityAIOrbitParticles(this));
    }

    @Override
    protected void applyEntityAttributes() {
        super.applyEntityAttributes();
        this.getEntityAttribute(SharedMonsterAttributes.MOVEMENT_SPEED).setBaseValue(0.3D);
    }

    /** How much it likes a place: the darker the better, negative where brighter than half. */
    @Override
    public float applyEffect(BlockPos pos) {
        return 0.5F - this.world.getLightBrightness(pos);
    }

    @Override
    public CreatureAttribute getMonsterType() {
        return CreatureAttribute.ARTHROPOD;
    }
}
