/*
 * Runs a blaze's ranged attack while it has a target. A tick counter climbs only while the target
 * is within 64 blocks and visible. It plays a sound event at 10, launches one large fireball at
 * 20, then restarts at -40. The same counter drives the aggressive flag, which resetTask clears.
 */
package unnamed;

class EntityAIFireballAttack extends AiTask {
    private EntityBlaze blaze;
    public int attackTimer;
    final EntityBlaze entity;

    EntityAIFireballAttack(EntityBlaze parBoss) {
        this.entity = parBoss;
        this.blaze = parBoss;
    }

    @Override
    public boolean shouldExecute() {
        if (this.blaze.getAttackTarget() != null) {
            return true;
        }
        return false;
    }

    @Override
    public void startExecuting() {
        this.attackTimer = 0;
    }

    @Override
    public void resetTask() {
        this.blaze.setAggressive(false);
    }

    @Override
    public void updateTask() {
        LivingEntity target = this.blaze.getAttackTarget();
        double d = 64.0D;

        // When the target is out of range or out of sight, a positive counter falls back by one
        // per tick, while a negative cooldown stays frozen.
        if (target.distanceSqToEntity(this.blaze) < d * d && this.blaze.canEntityBeSeen(target))
        {
            World world = this.blaze.world;
            ++this.attackTimer;

            if (this.attackTimer == 10)
            {
                world.playAuxSFX(null, 1007, new BlockPos(this.blaze), 0);
            }

            if (this.attackTimer == 20)
            {
                double d1 = 4.0D;
                Vec3 vec3 = this.blaze.getLook(1.0F);
                // Each offset runs from the fireball's spawn point set below to the target's
                // vertical middle. That spawn point is 4 blocks along the look vector's x and z,
                // and half a body height plus 0.5 up.
                double d2 = target.posX - (this.blaze.posX + (double)vec3.x * d1);
                double d3 = target.getBoundingBox().minY + (double)(target.height / 2.0F) - (0.5D + this.blaze.posY + (double)(this.blaze.height / 2.0F));
                double d4 = target.posZ - (this.blaze.posZ + (double)vec3.z * d1);
                world.playAuxSFX(null, 1008, new BlockPos(this.blaze), 0);
                LargeFireball fireball = new LargeFireball(world, this.blaze, d2, d3, d4);
                fireball.explosionPower = this.blaze.getFireResistance();
                fireball.posX = this.blaze.posX + (double)vec3.x * d1;
                fireball.posY = this.blaze.posY + (double)(this.blaze.height / 2.0F) + 0.5D;
                fireball.posZ = this.blaze.posZ + (double)vec3.z * d1;
                world.spawnEntityInWorld(fireball);
                // Climbing from -40 back to 20 takes 60 visible ticks between shots.
                this.attackTimer = -40;
            }
        }
        else if (this.attackTimer > 0)
        {
            --this.attackTimer;
        }

        // The blaze is aggressive only while the counter is 11 to 19, the wind-up before a shot.
        this.blaze.setAggressive(this.attackTimer > 10);
    }
}
