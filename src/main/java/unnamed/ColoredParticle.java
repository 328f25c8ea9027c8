package unnamed;

/**
 * A particle in the colour its factory gives it: it drifts with the given speed, rising a little
 * and slowing, and fades out over the second half of its life.
 */
public class ColoredParticle extends Particle {
    public ColoredParticle(World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        super(world, x, y, z, xSpeed, ySpeed, zSpeed);
        this.particleScale *= 0.75F;
        this.particleMaxAge = 20 + this.random.nextInt(20);
    }

    @Override
    public void tick() {
        this.prevX = this.posX;
        this.prevY = this.posY;
        this.prevZ = this.posZ;
        if (this.particleAge++ >= this.particleMaxAge) {
            this.setDead();
        }
        this.motionY += 0.002D;
        this.move(this.motionX, this.motionY, this.motionZ);
        this.motionX *= 0.96D;
        this.motionY *= 0.96D;
        this.motionZ *= 0.96D;
        if (this.onGround) {
            this.motionX *= 0.7D;
            this.motionZ *= 0.7D;
        }
    }

    /** Full until half of the life is spent, then falling evenly to nothing. */
    @Override
    public float getAlpha(float partialTicks) {
        float life = (this.particleAge + partialTicks) / this.particleMaxAge;
        return this.particleAlpha * MathHelper.clamp(2.0F - 2.0F * life, 0.0F, 1.0F);
    }
}
