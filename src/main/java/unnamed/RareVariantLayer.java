/*
 * Copies the parent layer's grid cell by cell. A cell holding the common biome id is swapped for
 * that id plus 128, but only where checkFlag(57) returns 0.
 */
package unnamed;

public class RareVariantLayer extends Layer {
    public RareVariantLayer(long seed, Layer parent) {
        super(seed);
        this.parent = parent;
    }

    @Override
    public int[] getInts(int areaX, int areaY, int width, int height) {
        // The parent area is fetched with a one-cell margin, yet only each cell's own value is
        // read, at index x + 1 + (y + 1) * (width + 2).
        int[] parentValues = parent.getInts(areaX - 1, areaY - 1, width + 2, height + 2);
        int[] result = IntArrayCache.allocate(width * height);

        for (int y = 0; y < height; y = y + 1) {
            for (int x = 0; x < width; x = x + 1) {
                visit(areaX + x, areaY + y);
                int center = parentValues[x + 1 + (y + 1) * (width + 2)];
                // One cell in 57 of the common biome becomes its variant (id + 128)
                if (checkFlag(57) == 0) {
                    // When the flag hits a cell of any other id, that id is kept as it is.
                    if (center == Biome.commonBiome.id) {
                        result[x + y * width] = Biome.commonBiome.id + 128;
                    } else {
                        result[x + y * width] = center;
                    }
                } else {
                    // Cells where the flag is nonzero are copied unchanged, whatever their id.
                    result[x + y * width] = center;
                }
            }
        }

        return result;
    }
}
