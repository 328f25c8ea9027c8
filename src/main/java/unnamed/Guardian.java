package unnamed;

/**
 * The guardian, a monster that spawns in water. Its attack is aimed at one entity for the length
 * of the attack; the hard-mode kind hits harder.
 */
public class Guardian extends CreatureEntity implements Monster {
    /** Whether it is swinging at its target. */
    public boolean isSwingingArms;
    private boolean hardMode;
    private int targetedEntity;
    private int attackDuration;
    private float attackAnimation;

    public Guardian(World world) {
        super(world);
        this.tasks.addTask(4, new AttackTask(this));
        this.targetTasks.addTask(1, new NearestAttackableTargetGoal(this, Player.class, true));
    }

    /** Its attack deals attack damage besides the guardian's own damage. */
    @Override
    protected void applyEntityAttributes() {
        super.applyEntityAttributes();
        this.getAttributeMap().registerAttribute(SharedMonsterAttributes.ATTACK_DAMAGE);
    }

    public boolean isHardMode() {
        return this.hardMode;
    }

    /** Aims the attack at the entity with the id; 0 for none. */
    public void setAttackTimer(int entityId) {
        this.targetedEntity = entityId;
    }

    /** Whether its attack is aimed at an entity. */
    public boolean isActive() {
        return this.targetedEntity != 0;
    }

    /** The ticks its attack takes before it hits. */
    public int getAttackDuration() {
        return this.attackDuration;
    }

    /** Whether it can reach the entity with its attack: it must see it. */
    public boolean canAttack(Entity target) {
        return this.canEntityBeSeen(target);
    }

    /** How far its attack has gone, from 0 to 1. */
    public float setChested(float partialTicks) {
        return this.attackAnimation;
    }

    /** Makes it the hard-mode kind. */
    public void initAppearance() {
        this.hardMode = true;
    }
}
