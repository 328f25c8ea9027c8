package unnamed;

/** The ghast, a hostile flying mob. */
public class EntityGhast extends FlyingMobEntity {
    private boolean attacking;

    public EntityGhast(World world) {
        super(world);
        this.tasks.addTask(7, new GhastFireballAI(this));
        this.targetTasks.addTask(1, new NearestTargetGoal(this, Player.class));
    }

    /** Whether it is shooting. */
    public boolean isAttacking() {
        return this.attacking;
    }

    public void setAttacking(boolean attacking) {
        this.attacking = attacking;
    }

    /** Keeps the mob it is fighting as its target. */
    public void updateTarget(LivingEntity target) {
        this.setAttackTarget(target);
    }
}
