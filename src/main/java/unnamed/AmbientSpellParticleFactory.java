package unnamed;

public class AmbientSpellParticleFactory implements ParticleFactory {
	@Override
	public Particle createParticle(int particleId, World world, double x, double y, double z, double xSpeed,
			double ySpeed, double zSpeed, int... parameters) {
		SmokeParticle particle = new SmokeParticle(world, x, y, z, xSpeed, ySpeed, zSpeed);
		// Every smoke particle gets scale 0.15, and the parameters are ignored.
		particle.setScale(0.15F);
		// The speeds are narrowed to float for the hint.
		particle.setVelocityHint((float) xSpeed, (float) ySpeed, (float) zSpeed);
		return particle;
	}
}
