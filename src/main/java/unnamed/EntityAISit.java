package unnamed;

/**
 * Keeps a tamed mob sitting while it is told to sit, unless it is in water, in the air, or its
 * owner is close by and under attack.
 */
public class EntityAISit extends AiTask {
    private final AbstractMob mob;
    private boolean isSitting;

    public EntityAISit(AbstractMob mob) {
        this.mob = mob;
        this.setPriority(5);
    }

    @Override
    public boolean shouldExecute() {
        if (!this.mob.isTamed() || this.mob.isInWater() || !this.mob.onGround) {
            return false;
        }
        LivingEntity owner = this.mob.getOwner();
        if (owner == null) {
            return true;
        }
        // Stands up to help an owner within 12 blocks who is being attacked.
        return this.mob.getDistanceSqToEntity(owner) < 144.0D && owner.getRevengeTarget() != null ? false : this.isSitting;
    }

    @Override
    public void startExecuting() {
        this.mob.getNavigator().clearPath();
        this.mob.setSitting(true);
    }

    @Override
    public void resetTask() {
        this.mob.setSitting(false);
    }

    /** Tells the mob to sit (true) or to stand. */
    public void setSitting(boolean sitting) {
        this.isSitting = sitting;
    }
}
