package unnamed;

/** The zombie, a monster: it goes for the nearest player and breaks the doors in its way. */
public class ZombieEntity extends AttackingMob implements Monster {
    private boolean villager;
    private int conversionTime;

    public ZombieEntity(World world) {
        super(world);
        ((GroundPathNavigator) this.getNavigator()).setBreakDoors(true);
        ((GroundPathNavigator) this.getNavigator()).setEnterDoors(true);
        this.tasks.addTask(0, new FloatGoal(this));
        this.tasks.addTask(1, new BreakDoorGoal(this));
        this.tasks.addTask(2, new MeleeAttackTask(this));
        this.tasks.addTask(7, new WanderGoal(this, 1.0D));
        this.tasks.addTask(8, new NearestTargetTask(this, Player.class, 8.0F));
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

    /** The nearest player within its follow range. */
    @Override
    public LivingEntity findNearestTarget() {
        return this.world.getClosestPlayerToEntity(this, this.getAttributeInstance(SharedMonsterAttributes.FOLLOW_RANGE).getAttributeValue());
    }

    /** Whether this is a zombie villager. */
    public boolean isVillager() {
        return this.villager;
    }

    /** Whether it is being turned back into a villager. */
    public boolean isConverting() {
        return this.conversionTime > 0;
    }

    @Override
    public CreatureAttribute getMonsterType() {
        return CreatureAttribute.UNDEAD;
    }

    /** Makes it stay within the radius of the position. */
    public void moveTo(BlockPos center, int radius) {
        this.setHomePosAndDistance(center, radius);
    }
}
