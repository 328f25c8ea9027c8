/*
 * Melee combat task at priority 3: shouldExecute picks the mob's nearest target, updateTask chases
 * and strikes it, and resetTask drops it and clears the path. continueExecuting relies on target
 * having been set by shouldExecute.
 */
package unnamed;

public class MeleeAttackTask extends AiTask
{
    World world;
    AttackingMob mob;
    LivingEntity target;
    int attackCooldown;

    public MeleeAttackTask(AttackingMob mob)
    {
        this.mob = mob;
        this.world = mob.world;
        this.setPriority(3);
    }

    @Override
    public boolean shouldExecute()
    {
        LivingEntity entity = mob.findNearestTarget();

        if (entity == null)
        {
            return false;
        }
        else
        {
            this.target = entity;
            return true;
        }
    }

    @Override
    public boolean continueExecuting()
    {
        if (!target.isEntityAlive())
        {
            return false;
        }
        else if (mob.getDistanceSqTo(target) > 225D) // 225 being 15 squared
        {
            return false;
        }
        else if (mob.getNavigator().canUpdatePath())
        {
            // Re-picking the nearest target here can switch to a closer one mid-fight.
            return this.shouldExecute();
        }
        else
        {
            return true;
        }
    }

    @Override
    public void resetTask()
    {
        target = null;
        mob.getNavigator().clearPath();
    }

    @Override
    public void updateTask()
    {
        mob.getLookHelper().setLookAt(target, 30f, 30f);

        // Squared reach is (2·width)²; a width of 0.6 gives 1.44, so strikes land within 1.2
        // blocks.
        double meleeRange = 2F * mob.width * 2F * mob.width;
        double distSq = mob.getDistanceSq(target.posX, target.getBoundingBox().minY, target.posZ);
        double speed = 0.8;

        // Sprint at 1.33 between reach and 4 blocks, slow to 0.6 otherwise within 15 blocks, else
        // keep 0.8.
        if (distSq > meleeRange && distSq < 16D)
        {
            speed = 1.33;
        }
        else if (distSq < 225D)
        {
            speed = 0.6;
        }

        mob.getNavigator().tryMoveToEntityLiving(target, speed);
        // Counts down one per update, so after a hit the next strike waits 20 updates.
        attackCooldown = Math.max(attackCooldown - 1, 0);

        if (distSq <= meleeRange && attackCooldown <= 0)
        {
            attackCooldown = 20;
            mob.attackEntity(target);
        }
    }
}
