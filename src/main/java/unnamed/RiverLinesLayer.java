package unnamed;

public class RiverLinesLayer extends Layer
{
    public RiverLinesLayer(long seed, Layer parent)
    {
        super(seed);
        this.parent = parent;
    }

    @Override
    public int[] getInts(int x, int z, int sizeX, int sizeZ)
    {
        // The parent is read with a one-cell margin on every side, so each output cell has all
        // four neighbours.
        int px = x - 1;
        int pz = z - 1;
        int width = sizeX + 2;
        int[] ints = this.parent.getInts(px, pz, width, sizeZ + 2);
        int[] out = IntArrayCache.allocate(sizeX * sizeZ);

        for (int iz = 0; iz < sizeZ; ++iz)
        {
            for (int ix = 0; ix < sizeX; ++ix)
            {
                int west = this.edgeValue(ints[ix + 0 + (iz + 1) * width]);
                int east = this.edgeValue(ints[ix + 2 + (iz + 1) * width]);
                int north = this.edgeValue(ints[ix + 1 + (iz + 0) * width]);
                int south = this.edgeValue(ints[ix + 1 + (iz + 2) * width]);
                int center = this.edgeValue(ints[ix + 1 + (iz + 1) * width]);

                // Writes -1 only when the centre matches all four neighbours after collapsing. Any
                // difference gives BORDER.
                if (center == west && center == north && center == east && center == south)
                {
                    out[ix + iz * sizeX] = -1;
                }
                else
                {
                    out[ix + iz * sizeX] = Biome.BORDER.id;
                }
            }
        }

        return out;
    }

    /**
     * Collapses values of 2 and above to 2 or 3 by their lowest bit.
     */
    private int edgeValue(int biome)
    {
        // For example, 4 gives 2 and 5 gives 3. Values below 2, including negatives, pass through
        // unchanged.
        return biome >= 2 ? 2 + (biome & 1) : biome;
    }
}
