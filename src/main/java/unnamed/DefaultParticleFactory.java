/*
 * Builds a smoke particle at the given position and motion, ignoring the particle id and extra
 * arguments.
 */
package unnamed;

public class DefaultParticleFactory implements ParticleFactory {
    @Override
    public Particle createParticle(int particleId, World world, double x, double y, double z, double motionX, double motionY, double motionZ, int... args) {
        SmokeParticle particle = new SmokeParticle(world, x, y, z, motionX, motionY, motionZ);
        // These calls run after the constructor's own lifetime and color setup, so they are
        // applied last.
        particle.setLifetime(82);
        particle.setColor(1f, 1f, 1f);
        return particle;
    }
}
