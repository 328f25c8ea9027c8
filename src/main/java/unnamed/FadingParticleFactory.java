/*
 * Builds a FadingParticle from position and speed, ignoring the particle id and any extra
 * parameters.
 */
package unnamed;

public class FadingParticleFactory implements ParticleFactory {
	@Override
	public Particle createParticle(int particleId, World world, double x, double y, double z, double xSpeed,
			double ySpeed, double zSpeed, int... parameters) {
		return new FadingParticle(world, x, y, z, xSpeed, ySpeed, zSpeed);
	}
}
