/*
 * Particle factory that builds a plain Particle 0.5 above the requested y, with texture index 81
 * and white colour. It ignores id and args.
 */
package unnamed;

public class ModelFactory implements ParticleFactory {

    @Override
    public Particle create(final int id, final World world,
                           final double x, final double y, final double z,
                           final double mx, final double my, final double mz,
                           final int... args) {
        final Particle particle = new Particle(world, x, y + 0.5, z, mx, my, mz);
        particle.setTextureIndex(81);
        particle.setColor(1.0f, 1.0f, 1.0f);
        return particle;
    }
    
}
