/*
 * Builds a FireParticle whose color comes from the three speed arguments. The same values are
 * still passed to the constructor as motion.
 */
package unnamed;

/**
 * Uses the speed arguments as the particle's color.
 */
public class SpeedColorParticleFactory implements ParticleFactory {

    @Override
    public Particle createParticle(int particleId,
                                                                                                World world, double x, double y,
                                                                                                double z, double xSpeed, double ySpeed, double zSpeed, int... extra) {
        final FireParticle particle = new FireParticle(world, x, y, z, xSpeed, ySpeed, zSpeed);
        // Each speed is cast to float and used as red, green and blue, so speeds of 1, 0, 0 give a
        // red particle.
        particle.setColor((float) xSpeed, (float) ySpeed, (float) zSpeed);
        return particle;
    }
}
