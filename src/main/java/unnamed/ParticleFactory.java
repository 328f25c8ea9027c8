package unnamed;

/**
 * Makes the particle of one kind from a spawn request: the kind's id, the world, the position,
 * three speeds and the kind's extra int arguments; each factory reads these its own way.
 *
 * Factories override one of the spellings createParticle, create or createRenderer; each calls
 * the next, round to the first, so one of them must be overridden.
 */
public interface ParticleFactory {
    /** The new particle, or null when the request makes none. */
    default Particle createParticle(int particleId, World world, double x, double y, double z, double xSpeed,
            double ySpeed, double zSpeed, int... parameters) {
        return this.create(particleId, world, x, y, z, xSpeed, ySpeed, zSpeed, parameters);
    }

    default Particle create(int particleId, World world, double x, double y, double z, double xSpeed, double ySpeed,
            double zSpeed, int... parameters) {
        return this.createRenderer(particleId, world, x, y, z, xSpeed, ySpeed, zSpeed, parameters);
    }

    default Particle createRenderer(int particleId, World world, double x, double y, double z, double xSpeed,
            double ySpeed, double zSpeed, int... parameters) {
        return this.createParticle(particleId, world, x, y, z, xSpeed, ySpeed, zSpeed, parameters);
    }
}
