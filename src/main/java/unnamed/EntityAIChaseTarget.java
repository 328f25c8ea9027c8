/*
 * Makes the owning mob watch a nearby player who holds a qualifying item. It picks the closest
 * entity within range, sets the attacking flag while running, and turns the mob's head toward the
 * player's eyes on each update.
 */
package unnamed;

public class EntityAIChaseTarget extends AiTask {
    private AbstractMob owner;
    private Player target;
    private World world;
    private float range;
    private int timer;

    public EntityAIChaseTarget(final AbstractMob owner, final float range) {
        this.owner = owner;
        this.world = owner.world;
        this.range = range;
        this.setPriority(2);
    }

    @Override
    public boolean shouldExecute() {
        this.target = this.world.getClosestEntity((Entity) this.owner, (double) this.range);
        return (this.target == null) ? false : this.isViable(this.target);
    }

    @Override
    public boolean continueExecuting() {
        // Stops once the target dies or moves out of range, when the timer runs out, or when the
        // held item no longer qualifies. The range check compares squared values, so no square
        // root is needed.
        return !this.target.isEntityAlive() ? false : ((this.owner.getDistanceSq(this.target) > this.range * this.range) ? false : (this.timer > 0 && this.isViable(this.target)));
    }

    @Override
    public void startExecuting() {
        this.owner.setAttacking(true);
        // nextInt(40) returns 0 to 39, so watching lasts 40 to 79 updates.
        this.timer = 40 + this.owner.getRandom().nextInt(40);
    }

    @Override
    public void resetTask() {
        this.owner.setAttacking(false);
        this.target = null;
    }

    @Override
    public void updateTask() {
        this.owner.getLookHelper().setLookPosition(this.target.posX, this.target.posY + this.target.getEyeHeight(), this.target.posZ, 10.0f, this.owner.getVerticalFaceSpeed());
        --this.timer;
    }

    private boolean isViable(final Player entity) {
        final ItemStack itemStack = entity.inventory.getHeldItem();
        // An untamed mob is drawn by a bone. Otherwise the mob's own isTargetableItem decides. An
        // empty hand never qualifies.
        return (itemStack == null) ? false : (!this.owner.isTamed() && itemStack.getItem() == Items.BONE || this.owner.isTargetableItem(itemStack));
    }
}
