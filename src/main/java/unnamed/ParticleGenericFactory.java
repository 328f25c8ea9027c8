/*
 * Creates a plain base particle with the given position and motion, ignoring the other arguments.
 */
package unnamed;

public class ParticleGenericFactory implements ParticleFactory {

	@Override
	public Particle createParticle(int arg, World world, double x, double y, double z, double x2, double y2, double z2, int... args3) {
		return new Particle(world, x, y, z, x2, y2, z2);
	}
	
}
