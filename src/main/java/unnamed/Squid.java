/*
 * Drives a squid's swimming from a tentacle cycle that advances every tick. In water, the jet
 * strength reset near the end of each stroke scales the vector given to setMovementVector. Out of
 * water, the server applies gravity. The server wraps the cycle and sends status 19, which
 * handleStatusUpdate uses to reset the client angle.
 */
package unnamed;

public class Squid extends WaterCreature {

    public float squidPitch;
    public float prevSquidPitch;
    public float tentacleAngle;
    public float prevTentacleAngle;
    public float tailTicks;
    public float prevTailTicks;
    public float tentacleRotation;
    public float prevTentacleRotation;
    private float tentacleSpeed;
    private float jetStrength;
    private float finSpeed;
    private float jetX;
    private float jetY;
    private float jetZ;

    public Squid(World worldObj) {
        super(worldObj);
        this.setSize(0.95F, 0.95F);
        this.random.setSeed(1 + this.getEntityId());
        // Random is seeded from the entity id, so the first speed repeats for a given id.
        // 1/(r+1)*0.2 lies above 0.1 and up to 0.2; for example, r = 0 gives 0.2.
        this.tentacleSpeed = 1F / (this.random.nextFloat() + 1F) * 0.2F;
        this.tasks.addTask(0, new SquidAIFlee(this));
    }

    @Override
    protected void applyEntityAttributes() {
        super.applyEntityAttributes();
        this.getEntityAttribute(SharedMonsterAttributes.MAX_HEALTH).setBaseValue(10.0D);
    }

    @Override
    public float getEyeHeight() {
        return this.height * 0.5F;
    }

    @Override
    protected String getLivingSound() {
        return null;
    }

    @Override
    protected String getHurtSound() {
        return null;
    }

    @Override
    protected String getDeathSound() {
        return null;
    }

    @Override
    protected float getSoundPitch() {
        return 0.4F;
    }

    @Override
    protected Item getLootTable() {
        return null;
    }

    @Override
    protected boolean canTriggerWalking() {
        return false;
    }

    @Override
    protected void dropFewItems(boolean recentlyHit, int looting)
    {
        // Drops 1 to 3 + looting black dye, so 1 to 3 with no looting.
        int count = (this.random.nextInt(3 + looting)) + 1;

        for (int i = 0; i < count; ++i)
        {
            this.entityDropItem(new ItemStack(Items.DYE, 1, DyeColor.BLACK.getDyeDamage()), 0.0F);
        }
    }
    @Override
    public boolean isInWater() {
        return this.world.isMaterialInBB(this.getBoundingBox().offset(0.0D, -0.6000000238418579D, 0.0D), Material.WATER, this);
    }

    @Override
    public void updateLiving() {
        super.updateLiving();
        this.prevSquidPitch = this.squidPitch;
        this.prevTentacleRotation = this.tentacleRotation;
        this.prevTentacleAngle = this.tentacleAngle;
        this.prevTailTicks = this.tailTicks;
        this.tentacleAngle += this.tentacleSpeed;

        if (this.tentacleAngle > Math.PI * 2D) {
            if (this.world.isRemote) {
                // Clients hold the angle at 2π until the status 19 reset arrives, instead of
                // wrapping on their own.
                this.tentacleAngle = ((float)Math.PI * 2F);
            } else {
                this.tentacleAngle = (float)(this.tentacleAngle - (Math.PI * 2D));

                // Each wrap has a one in ten chance of choosing a new tentacle speed.
                if (this.random.nextInt(10) == 0) {
                    this.tentacleSpeed = 1F / (this.random.nextFloat() + 1F) * 0.2F;
                }

                // status 19 restarts the tentacle cycle on clients
                this.world.setEntityState(this, (byte)19);
            }
        }

        if (this.inWater) {
            if (this.tentacleAngle < (float)Math.PI){
                // In the first half of the cycle progress runs from 0 toward 1. Tail motion peaks
                // near progress 0.71, where its square is one half. Past 0.75, jet and fins are
                // set to full strength.
                float progress = this.tentacleAngle / (float)Math.PI;
                this.tailTicks = MathHelper.sin(progress * progress * (float)Math.PI) * (float)Math.PI * 0.25F;

                if (progress > 0.75D) {
                    this.jetStrength = 1.0F;
                    this.finSpeed = 1.0F;
                } else {
                    this.finSpeed *= 0.8F;
                }
            }
            else {
                // In the second half the jet and fins decay, so speed falls off until the next
                // stroke.
                this.tailTicks = 0.0F;
                this.jetStrength *= 0.9F;
                this.finSpeed *= 0.99F;
            }

            if (!this.world.isRemote) {
                // Only the server turns the jet vector into motion. For example, a jet of (0, 0.2,
                // 0) at full strength sets motionY to 0.2.
                this.motionX = (this.jetX * this.jetStrength);
                this.motionY = (this.jetY * this.jetStrength);
                this.motionZ = (this.jetZ * this.jetStrength);
            }

            float horizontalSpeed = MathHelper.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ);
            // Pitch moves a tenth of the remaining gap each tick toward the heading of the
            // horizontal motion, in degrees.
            this.rotationPitch += (-((float)Math.atan2(this.motionX, this.motionZ)) * 180.0F / (float)Math.PI - this.rotationPitch) * 0.1F;
            this.rotationYaw = this.rotationPitch;
            this.tentacleRotation = (float)(this.tentacleRotation + (Math.PI) * this.finSpeed * 1.5D);
            // squidPitch moves a tenth of the way toward the negated angle between the motion and
            // straight up.
            this.squidPitch += (-((float)Math.atan2(horizontalSpeed, this.motionY)) * 180.0F / (float)Math.PI - this.squidPitch) * 0.1F;
        } else {
            this.tailTicks = MathHelper.abs(MathHelper.sin(this.tentacleAngle)) * (float)Math.PI * 0.25F;

            if (!this.world.isRemote) {
                this.motionX = 0.0D;
                // Out of water the server clears horizontal motion and adds gravity with drag.
                // squidPitch drifts 2% per tick toward -90.
                this.motionY -= 0.08D;
                this.motionY *= 0.98000001907348633D;
                this.motionZ = 0.0D;
            }

            this.squidPitch = (float)(this.squidPitch + (-90.0F - this.squidPitch) * 0.02D);
        }
    }

    @Override
    public void moveEntityWithHeading(float strafe, float forward) {
        // Strafe and forward inputs are ignored, and movement comes only from the motion fields.
        this.moveFlying(this.motionX, this.motionY, this.motionZ);
    }

    @Override
    public boolean getCanSpawnHere() {
        // Spawning is allowed only strictly between heights 45 and 63, and then defers to the
        // parent check.
        return this.posY > 45.0D && this.posY < 63.0D ? super.getCanSpawnHere() : false;
    }

    @Override
    public void handleStatusUpdate(byte id) {
        if (id == 19) {
            this.tentacleAngle = 0.0F;
        }
        else {
            super.handleStatusUpdate(id);
        }
    }
    public void setMovementVector(float x, float y, float z) {
        this.jetX = x;
        this.jetY = y;
        this.jetZ = z;
    }

    public boolean hasMovement() {
        // Returns false only when all three jet components are exactly zero.
        return !(this.jetX == 0.0F && this.jetY == 0.0F && this.jetZ == 0.0F);
    }
}
