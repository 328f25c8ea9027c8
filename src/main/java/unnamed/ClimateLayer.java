/*
 * Turns each parent cell into a random category: zero stays zero, and any other value becomes 4, 3
 * or 1. Each draw uses a generator seeded from the cell's world coordinate.
 */
package unnamed;

public class ClimateLayer extends NoiseLayer {
    public ClimateLayer(final long seed, final NoiseLayer base) {
        super(seed);
        this.parent = base;
    }

    @Override
    public int[] getInts(final int x, final int z, final int maxX, final int maxZ) {
        final int parentX = x - 1;
        final int parentZ = z - 1;
        final int xLen = maxX + 2;
        final int zLen = maxZ + 2;
        // Requests a region one cell wider on every side but reads only its centre, offset by one
        // in x and z. For example, with maxX 4 (xLen 6), output cell (0,0) reads parent index 7.
        final int[] parentValues = this.parent.getInts(parentX, parentZ, xLen, zLen);
        final int[] result = IntArrayCache.newArray(maxX * maxZ);
        for (int dz = 0; dz < maxZ; ++dz) {
            for (int dx = 0; dx < maxX; ++dx) {
                final int parentValue = parentValues[dx + 1 + (dz + 1) * xLen];
                // Seeding from the absolute coordinate makes the draw depend on the cell's
                // position, not on its index within this request.
                this.initChunkSeed(dx + x, dz + z);
                if (parentValue == 0) {
                    result[dx + dz * maxX] = 0;
                }
                else {
                    // Non-zero cells become 4, 3 or 1 at random
                    int value = this.nextInt(6);
                    // A draw of 0 (chance 1/6) gives 4, a draw of 1 (chance 1/6) gives 3, and
                    // draws 2..5 (chance 4/6) give 1.
                    if (value == 0) {
                        value = 4;
                    }
                    else if (value <= 1) {
                        value = 3;
                    }
                    else {
                        value = 1;
                    }
                    result[dx + dz * maxX] = value;
                }
            }
        }
        return result;
    }
}
