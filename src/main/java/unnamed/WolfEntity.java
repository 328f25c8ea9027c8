package unnamed;

/** The wolf, an animal that can be tamed; a tamed wolf wears a collar. */
public class WolfEntity extends AbstractMob {
    private DyeColor collarColor = DyeColor.WHITE;
    private boolean tailStill;
    private float headTilt;
    private float shakeAngle;

    public WolfEntity(World world) {
        super(world);
        this.tasks.addTask(4, new TargetSteeringTask(this, 0.4F));
        this.tasks.addTask(9, new EntityAIChaseTarget(this, 8.0F));
        this.targetTasks.addTask(1, new HurtByTargetGoal(this));
    }

    public boolean isTailStill() {
        return this.tailStill;
    }

    public float getHeadTilt(float partialTicks) {
        return this.headTilt;
    }

    /** The sideways angle of a body part while it shakes itself dry; offset shifts the part's phase. */
    public float getShakeAngle(float partialTicks, float offset) {
        return this.shakeAngle;
    }

    /** How high the tail is raised: a tamed wolf lowers it as it loses health. */
    public float getTailRotation() {
        if (this.isTamed()) {
            return (0.55F - (this.getMaxHealth() - this.getHealth()) * 0.02F) * (float) Math.PI;
        }
        return (float) Math.PI / 5.0F;
    }

    public boolean hasCollar() {
        return this.isTamed();
    }

    public DyeColor getCollarColor() {
        return this.collarColor;
    }

    @Override
    public AgeableCreature createChild(AgeableCreature mate) {
        return new WolfEntity(this.world);
    }
}
