/*
 * Ignores the motion and extra arguments and spawns a digging particle showing the default state
 * of Blocks.DEFAULT_BLOCK.
 */
package unnamed;

public class ParticleDiggingFactory implements ParticleFactory {

	@Override
	public Particle createParticle(int arg, World world, double x, double y, double z, double x2, double y2, double z2, int... args2) {
		return new ParticleDigging(world, x, y, z, BlockState.getDefaultState(Blocks.DEFAULT_BLOCK));
	}

}
