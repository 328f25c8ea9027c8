/*
 * Lets the owner pick a nearby target and stare at it for a short random spell. shouldExecute
 * fills the shared target field, which startExecuting, continueExecuting and updateTask then read,
 * and resetTask clears it. The stare ends when the target dies, leaves range, or the cooldown set
 * at start runs down.
 */
package unnamed;

public class NearestTargetTask extends AiTask {

    protected EntityLiving owner;
    protected Entity target;
    protected float range;
    private int cooldown;
    private float chance;
    protected Class targetClass;

    public NearestTargetTask(EntityLiving owner, Class targetType, float range) {
        this.owner = owner;
        targetClass = targetType;
        this.range = range;
        chance = 0.02F;
        setPriority(2);
    }

    public NearestTargetTask(EntityLiving owner, Class targetType, float range, float chance) {
        this.owner = owner;
        targetClass = targetType;
        this.range = range;
        this.chance = chance;
        setPriority(2);
    }

    @Override
    public boolean shouldExecute() {
        // Acts as a random gate: with the default chance of 0.02, about one check in fifty goes on
        // to search.
        if (owner.getRandom().nextFloat() >= chance) return false;
        if (owner.getTarget() != null) target = owner.getTarget();

        if (targetClass == Player.class) {
            target = owner.world.getClosestPlayer((Entity) owner, (double) range);
        }
        else {
            // The search box grows by range sideways but only 3.0 up and down.
            target = owner.world.findNearestEntity(targetClass, owner.getBoundingBox().expand(range, 3.0, range), owner);
        }
        if (target == null) return false;
        else return true;
    }

    @Override
    public boolean continueExecuting() {
        if (!target.isEntityAlive())                return false;
        // Compares squared distances, so range 8 allows up to 64.
        if (owner.getDistanceSq(target) > range * range)   return false;
        return cooldown > 0;
    }

    @Override
    public void startExecuting() {
        // Gives 40 to 79 ticks of looking, counted down in updateTask.
        cooldown = 40 + owner.getRandom().nextInt(40);
    }

    @Override
    public void resetTask() {
        target = null;
    }

    @Override
    public void updateTask() {
        owner.getLookHelper().lookAt(target.posX, target.posY + target.getEyeHeight(), target.posZ, 10.0F, owner.getPitchSpeed());
        cooldown--;
    }
}
