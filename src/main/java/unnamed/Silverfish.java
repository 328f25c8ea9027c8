package unnamed;

/**
 * The silverfish, a monster that hides in stone: it goes for the nearest player, and when hurt by
 * an entity or by magic it calls out the silverfish hidden in the stone around it.
 */
public class Silverfish extends AttackingMob implements Monster {
    private final SilverfishSummonTask summonTask;

    public Silverfish(World world) {
        super(world);
        this.summonTask = new SilverfishSummonTask(this);
        this.tasks.addTask(3, this.summonTask);
        this.tasks.addTask(4, new MeleeAttackTask(this));
        this.tasks.addTask(5, new SilverfishHideGoal(this));
    }

    /** The nearest player within its follow range. */
    @Override
    public LivingEntity findNearestTarget() {
        return this.world.getClosestPlayerToEntity(this, this.getAttributeInstance(SharedMonsterAttributes.FOLLOW_RANGE).getAttributeValue());
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (!this.isInvulnerableTo(source) && (source.getEntity() != null || source.isMagic())) {
            this.summonTask.start();
        }
        return super.hurt(source, amount);
    }

    public void swingArm() {
        this.swingItem();
    }
}
