/*
 * Creates a smoke particle at the given position and speed, ignoring the particle id and extra
 * parameters.
 */
package unnamed;

public class SmokeParticleFactory implements ParticleFactory{
    @Override
    public Particle createParticle(int particleId, World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... parameters) {
        return new SmokeParticle(world, x, y, z, xSpeed, ySpeed, zSpeed);
    }
}
