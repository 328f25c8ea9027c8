/*
 * Replaces each parent cell with a random number, or with zero where the parent value is zero or
 * negative, returning the result in an array from IntArrayCache.
 */
package unnamed;

public class RandomValueLayer extends Layer
{
	public RandomValueLayer(long seed, Layer source)
	{
		super(seed);
		this.parent = source;
	}

	@Override
	public int[] getInts(int x, int z, int sizeX, int sizeZ)
	{
		int[] values = parent.getInts(x, z, sizeX, sizeZ);
		int[] output = IntArrayCache.getIntArray(sizeX * sizeZ);
		for(int dz = 0; dz < sizeZ; dz++)
		{
			for(int dx = 0; dx < sizeX; dx++)
			{
				// Reseeds per cell from its absolute coordinates rather than its offset in the
				// requested area.
				initChunkSeed((long) (dx + x), (long) (dz + z));
				output[dx + dz * sizeX] = values[dx + dz * sizeX] > 0 ? nextInt(299999) + 2 : 0;
			}
		}
		return output;
	}
}
