package unnamed;

/**
 * Base of the tasks that choose whom a creature attacks. A target stays valid while it lives, is
 * not on the creature's team, stays within the follow range, is not a player in creative mode and,
 * when sight is checked, has not been out of sight for three seconds.
 */
public abstract class TargetGoal extends AiTask {
    protected final CreatureEntity goalOwner;
    /** Whether the target must stay in sight. */
    protected boolean shouldCheckSight;
    /** Whether only targets the creature can walk up to count. */
    private final boolean nearbyOnly;
    private int targetUnseenTicks;

    public TargetGoal(CreatureEntity owner, boolean checkSight) {
        this(owner, checkSight, false);
    }

    public TargetGoal(CreatureEntity owner, boolean checkSight, boolean onlyNearby) {
        this.goalOwner = owner;
        this.shouldCheckSight = checkSight;
        this.nearbyOnly = onlyNearby;
    }

    @Override
    public boolean continueExecuting() {
        LivingEntity target = this.goalOwner.getAttackTarget();
        if (target == null || !target.isEntityAlive()) {
            return false;
        }
        if (this.goalOwner.isOnSameTeam(target)) {
            return false;
        }
        double range = this.getTargetDistance();
        if (this.goalOwner.getDistanceSqToEntity(target) > range * range) {
            return false;
        }
        if (this.shouldCheckSight) {
            if (this.goalOwner.canSee(target)) {
                this.targetUnseenTicks = 0;
            } else if (++this.targetUnseenTicks > 60) {
                return false;
            }
        }
        return !(target instanceof Player) || !((Player) target).capabilities.invulnerable;
    }

    /** How far the creature looks for and follows a target: its follow range. */
    protected double getTargetDistance() {
        AttributeInstance range = this.goalOwner.getEntityAttribute(SharedMonsterAttributes.FOLLOW_RANGE);
        return range == null ? 16.0D : range.getAttributeValue();
    }

    public double getRange() {
        return this.getTargetDistance();
    }

    @Override
    public void startExecuting() {
        this.targetUnseenTicks = 0;
    }

    @Override
    public void resetTask() {
        this.goalOwner.setAttackTarget(null);
    }

    /**
     * Whether the entity may become the target: alive, not the creature itself nor on its team, not
     * an invulnerable player (unless includeInvincibles), within the creature's home range, in
     * sight when sight is checked, and reachable when only nearby targets count.
     */
    public boolean isSuitableTarget(Entity entity, boolean includeInvincibles) {
        if (!(entity instanceof LivingEntity) || entity == this.goalOwner || !entity.isEntityAlive()) {
            return false;
        }
        LivingEntity target = (LivingEntity) entity;
        if (this.goalOwner.isOnSameTeam(target)) {
            return false;
        }
        if (target instanceof Player && !includeInvincibles && ((Player) target).capabilities.invulnerable) {
            return false;
        }
        if (!this.goalOwner.isWithinAvoidRange(new BlockPos(target))) {
            return false;
        }
        if (this.shouldCheckSight && !this.goalOwner.canSee(target)) {
            return false;
        }
        return !this.nearbyOnly || this.goalOwner.getNavigator().getPathToEntity(target) != null;
    }

    public boolean canPathTo(LivingEntity target, boolean includeInvincibles) {
        return this.isSuitableTarget(target, includeInvincibles);
    }
}
