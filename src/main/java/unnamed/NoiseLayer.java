/*
 * Builds a row-major grid of sizeX by sizeZ values, each 0 or 1, and reseeds before every cell
 * from its absolute coordinate so that overlapping requests agree.
 */
package unnamed;

public class NoiseLayer extends Layer
{
    public NoiseLayer(long seed)
    {
        super(seed);
    }

    @Override
    public int[] getInts(int x, int z, int sizeX, int sizeZ)
    {
        int[] map = IntArrayCache.allocate(sizeX * sizeZ);

        for (int iz = 0; iz < sizeZ; ++iz)
        {
            for (int ix = 0; ix < sizeX; ++ix)
            {
                this.initChunkSeed((long) (x + ix), (long) (z + iz));
                map[ix + iz * sizeX] = this.nextInt(10) == 0 ? 1 : 0;
            }
        }

        // The world origin lies inside the requested area and is forced to 1; for example x=-3,
        // z=-2, sizeX=8 gives index 3 + 16 = 19.
        if (x > -sizeX && x <= 0 && (z > -sizeZ) && (z <= 0))
        {
            map[-x + -z * sizeX] = 1;
        }

        return map;
    }
}
