package unnamed;

/** The blaze, a monster that shoots fireballs. */
public class EntityBlaze extends CreatureEntity implements Monster {
    private boolean aggressive;

    public EntityBlaze(World world) {
        super(world);
        this.tasks.addTask(4, new EntityAIFireballAttack(this));
        this.tasks.addTask(7, new EntityAIFaceMovement(this));
        this.targetTasks.addTask(1, new NearestAttackableTargetGoal(this, Player.class, true));
    }

    public boolean isAggressive() {
        return this.aggressive;
    }

    public void setAggressive(boolean aggressive) {
        this.aggressive = aggressive;
    }

    public int getFireResistance() {
        return this.fireResistance;
    }
}
