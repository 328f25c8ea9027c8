package unnamed;

public class LavaSparkParticle extends Particle
{

    private float initialAlpha;

    protected LavaSparkParticle(World world, double posX, double posY, double posZ)
    {
        super(world, posX, posY, posZ, 0.0D, 0.0D, 0.0D);
        this.motionX *= 0.800000011920929D;
        this.motionY *= 0.800000011920929D;
        this.motionZ *= 0.800000011920929D;
        // This replaces the scaled motionY above with an upward speed of 0.05 to 0.45.
        this.motionY = (double) (rand.nextFloat() * 0.4F + 0.05F);
        this.particleRed = this.particleGreen = this.particleBlue = 1.0F;
        // The random factor ranges from 0.2 to 2.2.
        this.particleAlpha = this.particleAlpha * (rand.nextFloat() * 2.0F + 0.2F);
        initialAlpha = particleAlpha;
        // The divisor lies in [0.2, 1.0), so maxAge is 16 to 80 ticks.
        this.particleMaxAge = (int) (16.0 / (Math.random() * 0.8D + 0.2D));
        this.noClip = false;
        this.setTextureIndex(49);
    }


    @Override
    public int getLightColor(float partialTicks)
    {
        MathHelper.clamp(((float) this.particleAge + partialTicks) / (float) this.particleMaxAge, 0.0F, 1.0F);
        int i = super.getLightColor(partialTicks);
        int k = i >> 16 & 255;

        // block light is always full, sky light is kept
        return 240 | k << 16;
    }

    /**
     * Fading comes from particleAlpha, which is set in render.
     */
    @Override
    public float getAlpha(float partialTicks)
    {
        return 1.0F;
    }

    @Override
    public void render(VertexBuilder worldRendererIn, Entity entityIn, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ)
    {
        float f = ((float) this.particleAge + partialTicks) / (float) this.particleMaxAge;
        // Alpha falls as 1-f². Halfway through life it is 75% of the starting value.
        particleAlpha = initialAlpha * (1.0F-f * f);
        super.render(worldRendererIn, entityIn, partialTicks, rotationX, rotationZ, rotationYZ, rotationXY, rotationXZ);
    }

    @Override
    public void tick()
    {
        this.prevX = this.posX;
        this.prevY = this.posY;
        this.prevZ = this.posZ;

        // Post-increment compares the old age. After setDead the rest of this tick still runs.
        if (this.particleAge++ >= this.particleMaxAge)
        {
            this.setDead();
        }

        float f = (float) this.particleAge / (float) this.particleMaxAge;

        // The chance of spawning smoke drops linearly from 1 to 0 over the particle's life.
        if (this.rand.nextFloat() > f)
        {
            this.world.spawnParticle(ParticleType.SMOKE_NORMAL, this.posX, this.posY, this.posZ, this.motionX, this.motionY, this.motionZ, new int[0]);
        }

        // Gravity is applied before moving, and drag after.
        this.motionY -= 0.03D;
        this.move(this.motionX, this.motionY, this.motionZ);
        this.motionX *= 0.9990000128746033D;
        this.motionY *= 0.9990000128746033D;
        this.motionZ *= 0.9990000128746033D;

        if (this.onGround)
        {
            this.motionX *= 0.699999988079071D;
            this.motionZ *= 0.699999988079071D;
        }
    }
}
