/*
 * Creates a VelocityParticle at the given position, passing the requested speeds through; the
 * particle id and params are ignored.
 */
package unnamed;

public class VelocityParticleFactory
    implements ParticleFactory
{

    public VelocityParticleFactory()
    {
    }

    @Override
    public Particle createParticle(int particleId, World world, double x, double y, double z, double xSpeed, double ySpeed, 
            double zSpeed, int... params)
    {
        return new VelocityParticle(world, x, y, z, xSpeed, ySpeed, zSpeed);
    }
}
