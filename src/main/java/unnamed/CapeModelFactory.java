/*
 * Creates a CapeModel at the given position and ignores the ID, scale, rotation and data
 * arguments.
 */
package unnamed;

public class CapeModelFactory implements ParticleFactory
{
	@Override
	public Particle createRenderer(int renderID, World world, double x, double y, double z, double scale, double rotateX,
			double rotateY, int... data)
	{
		return new CapeModel(world, x, y, z);
	}
}
