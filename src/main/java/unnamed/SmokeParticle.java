package unnamed;

public class SmokeParticle extends Particle {
    protected SmokeParticle(World world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
        // One value in [0.2, 0.3) for all three channels keeps the particle a dim gray.
        float f = rand.nextFloat() * 0.1F + 0.2F;
        particleRed = f;
        particleGreen = f;
        particleBlue = f;
        setLifetime(0);
        setSize(0.02F, 0.02F);
        particleScale *= rand.nextFloat() * 0.6F + 0.5F;
        // The given velocity is cut to about 2%.
        motionX *= 0.019999999552965164D;
        motionY *= 0.019999999552965164D;
        motionZ *= 0.019999999552965164D;
        // The factor in [0.2, 1.0) gives a max age of 20 to 100 ticks; 0.5 gives 40.
        particleMaxAge = (int)(20.0D / (Math.random() * 0.8D + 0.2D));
        noClip = true;
    }

    @Override
    public void tick() {
        prevX = posX;
        prevY = posY;
        prevZ = posZ;
        move(motionX, motionY, motionZ);
        motionX *= 0.99D;
        motionY *= 0.99D;
        motionZ *= 0.99D;

        // The old value is compared, so a max age of 40 lasts 41 ticks.
        if (particleMaxAge-- <= 0) {
            setDead();
        }
    }
}
