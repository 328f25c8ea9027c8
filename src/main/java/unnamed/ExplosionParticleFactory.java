/*
 * Builds explosion particles with the client's texture manager; xSpeed becomes the size factor and
 * the int parameters are ignored.
 */
package unnamed;

public class ExplosionParticleFactory implements ParticleFactory{

    @Override
    public Particle createParticle(int particleId, World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... parameters) {
        return new ExplosionParticle(GameClient.getMinecraft().getTextureManager(), world, x, y, z, xSpeed, ySpeed, zSpeed);
    }
}
