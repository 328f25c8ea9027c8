/*
 * Creates a BlockParticle at the given position, ignoring the particle id, the speed arguments and
 * the extra parameters.
 */
package unnamed;

public class BlockParticleFactory implements ParticleFactory
{
    @Override
    public Particle createParticle(int particleID, World worldIn, double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn, double ySpeedIn, double zSpeedIn, int... parameters)
    {
        return new BlockParticle(worldIn, xCoordIn, yCoordIn, zCoordIn);
    }
}
