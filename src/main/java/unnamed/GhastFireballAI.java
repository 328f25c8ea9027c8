/*
 * Runs a ghast's attack on its current target, picking a behaviour each tick from the distance to
 * it. shouldExecute requires a living target, startExecuting restarts the volley count, updateTask
 * runs each tick, and resetTask clears the attacking flag. attackCount and cooldown carry over
 * between ticks: cooldown drops by one per update, and each time it reaches zero attackCount steps
 * through a windup, three fireballs and a long rest.
 */
package unnamed;

class GhastFireballAI extends AiTask
{
    private EntityGhast ghast;
    private int attackCount;
    /**
     * Ticks until the next volley step; startExecuting does not clear it, so a leftover value
     * carries into the next run.
     */
    private int cooldown;
    final EntityGhast ghastRef;

    public GhastFireballAI(EntityGhast ghast)
    {
        super();
        this.ghastRef = ghast;
        this.ghast = ghast;
        this.setPriority(3);
    }

    @Override
    public boolean shouldExecute()
    {
        LivingEntity target = this.ghast.getAttackTarget();

        return target != null && target.isEntityAlive() ? true : false;
    }

    @Override
    public void startExecuting()
    {
        this.attackCount = 0;
    }

    @Override
    public void resetTask()
    {
        this.ghast.setAttacking(false);
    }

    @Override
    public void updateTask()
    {
        --this.cooldown;
        LivingEntity target = this.ghast.getAttackTarget();
        double distance = this.ghast.getDistanceToEntity(target);

        // At close range no fireballs are fired; updateTarget is called at most once per 20 ticks
        // while the ghast steers straight at the target.
        if (distance < 4.0D)
        {
            if (this.cooldown <= 0)
            {
                this.cooldown = 20;
                this.ghast.updateTarget(target);
            }

            this.ghast.getMoveHelper().setMoveTo(target.posX, target.posY, target.posZ, 1.0D);
        }
        else if (distance < 256.0D)
        {
            double dx = target.posX - this.ghast.posX;
            // Aims from the ghast's vertical middle to the target's, which is the bottom of its
            // box plus half its height.
            double dy = target.getBoundingBox().minY + target.height / 2.0F - (this.ghast.posY + this.ghast.height / 2.0F);
            double dz = target.posZ - this.ghast.posZ;

            if (this.cooldown <= 0)
            {
                ++this.attackCount;

                // One volley traced: the first expiry waits 60 ticks and shows attacking, expiries
                // 2 to 4 fire with 6 ticks between, and the fifth rests 100 ticks and resets the
                // count to 0, so the check below fires nothing.
                if (this.attackCount == 1)
                {
                    this.cooldown = 60;
                    this.ghast.setAttacking(true);
                }
                else if (this.attackCount <= 4)
                {
                    this.cooldown = 6;
                }
                else
                {
                    this.cooldown = 100;
                    this.attackCount = 0;
                    this.ghast.setAttacking(false);
                }

                if (this.attackCount > 1)
                {
                    // Spread grows with distance through the two MathHelper root calls, halved,
                    // and is added as Gaussian noise to x and z only.
                    float spread = MathHelper.sqrtFloat(MathHelper.sqrt(distance)) * 0.5F;
                    this.ghast.world.playAuxSFX(null, 1009, new BlockPos((int)this.ghast.posX, (int)this.ghast.posY, (int)this.ghast.posZ), 0);

                    for (int i = 0; i < 1; ++i)
                    {
                        LargeFireball fireball = new LargeFireball(this.ghast.world, this.ghast, dx + this.ghast.getRNG().nextGaussian() * spread, dy, dz + this.ghast.getRNG().nextGaussian() * spread);
                        fireball.posY = this.ghast.posY + this.ghast.height / 2.0F + 0.5D;
                        this.ghast.world.spawnEntity(fireball);
                    }
                }
            }

            this.ghast.getLookHelper().lookAt(target, 10.0F, 10.0F);
        }
        else
        {
            this.ghast.getNavigator().onUpdateLook();
            this.ghast.getMoveHelper().setMoveTo(target.posX, target.posY, target.posZ, 1.0D);
        }

        super.updateTask();
    }

}
