/*
 * Creates an item particle showing a slime ball at the given position; the operation code, motion
 * and params are ignored.
 */
package unnamed;

public class ItemParticleFactory
    implements ParticleFactory
{

    public ItemParticleFactory()
    {
    }

    @Override
    public Particle createParticle(int opCode, World world, double posX, double posY, double posZ, double motionX, double motionY, 
            double motionZ, int... params)
    {
        return new ItemParticle(world, posX, posY, posZ, Items.SLIME_BALL);
    }
}
