/*
 * Makes a VelocityParticle at the given position and offsets, ignoring the particle ID and extra
 * parameters.
 */
package unnamed;

public class VelocityParticleFactory implements ParticleFactory {

	@Override
	public Particle createParticle(int particleID, World world, double x, double y, double z, double xOffset, double yOffset, double zOffset, int... parameters) {
		return new VelocityParticle(world, x, y, z, xOffset, yOffset, zOffset);
	}

}
