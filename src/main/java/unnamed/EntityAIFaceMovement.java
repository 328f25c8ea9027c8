/*
 * Rotates a blaze's yaw on every update. With an attack target within 64 blocks it faces that
 * target, and with no target it faces along its own horizontal motion. shouldExecute always
 * returns true.
 */
package unnamed;

class EntityAIFaceMovement extends AiTask {
    private EntityBlaze mob;
    final EntityBlaze entity;

    public EntityAIFaceMovement(EntityBlaze entityLiving) {
        this.entity = entityLiving;
        this.mob = entityLiving;
        this.setMutexBits(2);
    }


    @Override
    public boolean shouldExecute() {
        return true;
    }


    @Override
    public void updateTask() {
        if (this.mob.getAttackTarget() == null) {
            this.mob.rotationYaw = -(float) Math.atan2(this.mob.motionX, this.mob.motionZ) * 180.0F / (float) Math.PI;
        }
        else {
            LivingEntity target = this.mob.getAttackTarget();
            double d = 64.0D;

            // Squared distances are compared, so 64 blocks becomes 4096. A target farther away
            // leaves the yaw unchanged.
            if (target.distanceSqToEntity(this.mob) < d * d) {
                double d1 = target.posX - this.mob.posX;
                double d2 = target.posZ - this.mob.posZ;
                this.mob.rotationYaw = -(float)Math.atan2(d1, d2) * 180.0F / (float)Math.PI;
            }
        }
    }
}
