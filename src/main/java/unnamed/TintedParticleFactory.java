/*
 * Builds a FireParticle with a fixed max age and a random magenta tint. Brightness is picked once
 * per particle.
 */
package unnamed;

public class TintedParticleFactory implements ParticleFactory {

    @Override
    public Particle createParticle(int particleId,
                                                                                                World world, double x, double y,
                                                                                                double z, double xSpeed, double ySpeed, double zSpeed, int... extra) {
        final FireParticle particle = new FireParticle(world, x, y, z,
                xSpeed, ySpeed, zSpeed);
        particle.setMaxAge(144);
        // f falls in [0.35, 0.85).
        final float f = world.random.nextFloat() * 0.5F + 0.35F;
        // Green is always 0 and red equals blue, so f = 0.5 gives (0.5, 0, 0.5).
        particle.setColor(1.0F * f, 0.0F * f, 1.0F * f);
        return particle;
    }
}
