package unnamed;

/**
 * The witch, a monster that lives in swamp huts and that a villager struck by lightning turns
 * into. It goes after players and drops a few of the things it brews with.
 */
public class Witch extends CreatureEntity implements Monster {
    private static final Item[] DROPS = {Items.GLASS_BOTTLE, Items.GLOWSTONE_DUST, Items.GUNPOWDER, Items.REDSTONE, Items.SPIDER_EYE, Items.SUGAR, Items.STICK};

    public Witch(World world) {
        super(world);
        this.setSize(0.6F, 1.95F);
        this.experienceValue = 5;
        this.tasks.addTask(1, new FloatGoal(this));
        this.tasks.addTask(2, new WanderGoal(this, 1.0D));
        this.tasks.addTask(3, new NearestTargetTask(this, Player.class, 8.0F));
        this.tasks.addTask(3, new EntityAIOrbitParticles(this));
        this.targetTasks.addTask(1, new NearestAttackableTargetGoal(this, Player.class, true));
    }

    @Override
    protected void applyEntityAttributes() {
        super.applyEntityAttributes();
        this.getEntityAttribute(SharedMonsterAttributes.MAX_HEALTH).setBaseValue(26.0D);
        this.getEntityAttribute(SharedMonsterAttributes.MOVEMENT_SPEED).setBaseValue(0.25D);
    }

    /** Walks up to its target. */
    @Override
    protected void updateAiTasks() {
        LivingEntity target = this.getAttackTarget();
        if (target != null && target.isEntityAlive() && this.getDistanceSqToEntity(target) > 9.0D) {
            this.getNavigator().tryMoveToEntityLiving(target, 1.0D);
        }
    }

    @Override
    protected String getLivingSound() {
        return "mob.witch.idle";
    }

    @Override
    protected String getHurtSound() {
        return "mob.witch.hurt";
    }

    @Override
    protected String getDeathSound() {
        return "mob.witch.death";
    }

    /** One to three picks of its ingredients, each one to three items. */
    @Override
    protected void dropFewItems(boolean recentlyHit, int looting) {
        int picks = this.random.nextInt(3) + 1;
        for (int i = 0; i < picks; ++i) {
            int count = this.random.nextInt(3) + 1;
            if (looting > 0) {
                count += this.random.nextInt(looting + 1);
            }
            this.entityDropItem(new ItemStack(DROPS[this.random.nextInt(DROPS.length)], count, 0), 0.0F);
        }
    }
}
