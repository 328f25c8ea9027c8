/*
 * A short-lived coloured particle that rises, slows quickly and fades in over its first fraction
 * of a tick. Its hue comes from colorSeed, and its brightness cap from scaleFactor times three
 * quarters of the base alpha.
 */
package unnamed;

public class ScaledParticle extends Particle
{
    float scale;

    protected ScaledParticle(World world, double x, double y, double z, double colorSeed, double unusedY, double unusedZ)
    {
        this(world, x, y, z, colorSeed, unusedY, unusedZ, 2.0F);
    }

    protected ScaledParticle(World world, double x, double y, double z, double colorSeed, double unusedY, double unusedZ, float scaleFactor)
    {
        super(world, x, y, z, 0.0D, 0.0D, 0.0D);
        // Shrinks whatever motion the base constructor set to one hundredth and adds a fixed
        // upward push of 0.2.
        this.motionX *= 0.009999999776482582D;
        this.motionY *= 0.009999999776482582D;
        this.motionZ *= 0.009999999776482582D;
        this.motionY += 0.2D;
        // The three channels are sine waves a third of a turn apart, each ranging from -0.3 to
        // 1.0; colorSeed 0 gives red 0.35, green about 0.91 and blue about -0.21.
        this.particleRed = MathHelper.sin(((float)colorSeed + 0.0F) * 3.1415927F * 2.0F) * 0.65F + 0.35F;
        this.particleGreen = MathHelper.sin(((float)colorSeed + 0.33333334F) * 3.1415927F * 2.0F) * 0.65F + 0.35F;
        this.particleBlue = MathHelper.sin(((float)colorSeed + 0.6666667F) * 3.1415927F * 2.0F) * 0.65F + 0.35F;
        this.particleAlpha *= 0.75F;
        this.particleAlpha *= scaleFactor;
        // The alpha after scaling is kept as the peak that render fades toward; with the default
        // factor 2.0 it is 1.5 times the base alpha.
        this.scale = this.particleAlpha;
        this.particleMaxAge = 6;
        this.noClip = false;
        this.setParticleTextureIndex(64);
    }

    @Override
    public void render(VertexBuilder buffer, Entity entity, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ)
    {
        // Multiplying by 32 makes progress reach 1 after maxAge/32 ticks, about 0.19 ticks for an
        // age limit of 6, so the fade-in is nearly immediate.
        float progress = MathHelper.clamp(((float)this.particleAge + partialTicks) / (float)this.particleMaxAge * 32.0F, 0.0F, 1.0F);
        this.particleAlpha = this.scale * progress;
        super.render(buffer, entity, partialTicks, rotationX, rotationZ, rotationYZ, rotationXY, rotationXZ);
    }

    @Override
    public void tick()
    {
        this.prevX = this.posX;
        this.prevY = this.posY;
        this.prevZ = this.posZ;

        // Compares before incrementing, so the particle is marked dead on the tick when its age
        // before that tick had reached 6, and it still moves on that tick.
        if (this.particleAge++ >= this.particleMaxAge)
        {
            this.setDead();
        }

        this.move(this.motionX, this.motionY, this.motionZ);

        // Unchanged height means vertical movement was blocked, so horizontal speed gets a 10%
        // boost before damping.
        if (this.posY == this.prevY)
        {
            this.motionX *= 1.1D;
            this.motionZ *= 1.1D;
        }

        this.motionX *= 0.6600000262260437D;
        this.motionY *= 0.6600000262260437D;
        this.motionZ *= 0.6600000262260437D;

        if (this.onGround)
        {
            this.motionX *= 0.699999988079071D;
            this.motionZ *= 0.699999988079071D;
        }
    }
}
