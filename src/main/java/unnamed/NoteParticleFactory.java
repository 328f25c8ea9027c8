package unnamed;

public class NoteParticleFactory implements ParticleFactory
{
    @Override
    public Particle create(int particleId, World world, double x, double y, double z, double speedX, double speedY, double speedZ, int ... parameters)
    {
        // speedX becomes the colour seed. The id, the extra parameters and the other speeds have
        // no effect.
        return new ScaledParticle(world, x, y, z, speedX, speedY, speedZ);
    }
}
