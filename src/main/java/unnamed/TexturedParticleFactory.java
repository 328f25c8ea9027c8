/*
 * Builds an item particle with the given motion, taking the item id from params[0] and optional
 * data from params[1].
 */
package unnamed;

public class TexturedParticleFactory
    implements ParticleFactory
{

    public TexturedParticleFactory()
    {
    }

    @Override
    public Particle createParticle(int opCode, World world, double posX, double posY, double posZ, double motionX, double motionY, 
            double motionZ, int... params)
    {
        // Data defaults to 0 when params has one element or fewer.
        int itemData = params.length <= 1 ? 0 : params[1];
        // An empty params array makes params[0] throw ArrayIndexOutOfBoundsException.
        return new ItemParticle(world, posX, posY, posZ, motionX, motionY, motionZ, Item.getItemById(params[0]), itemData);
    }
}
