package unnamed;

public class LavaSparkParticleFactory implements ParticleFactory
{
    /**
     * Ignores the ID, speeds and parameters. Every particle gets LavaSparkParticle's own motion.
     */
    @Override
    public Particle createParticle(int particleID, World worldIn, double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn, double ySpeedIn, double zSpeedIn, int... parameters)
    {
        return new LavaSparkParticle(worldIn, xCoordIn, yCoordIn, zCoordIn);
    }
}
