/*
 * Builds an int layer from its parent, where each output cell may take the value of an opposite
 * pair of its four side neighbours when that pair agrees. The parent is read over a window one
 * cell wider on every side.
 */
package unnamed;

public class FuzzyLayer extends Layer {
    public FuzzyLayer(long seed, Layer parent) {
        super(seed);
        this.parent = parent;
    }

    @Override
    public int[] getInts(int x, int z, int width, int depth) {
        int x0 = x - 1;
        int z0 = z - 1;
        int w = width + 2;
        // The parent grid is (width+2) by (depth+2), so output (dx,dz) has its centre at
        // (dx+1,dz+1), and w is the parent row stride.
        int[] parentData = this.parent.getInts(x0, z0, w, depth + 2);
        int[] result = IntArrayCache.allocate(width * depth);
        for (int dz = 0; dz < depth; ++dz) {
            for (int dx = 0; dx < width; ++dx) {
                int west = parentData[dx + 0 + (dz + 1) * w];
                int east = parentData[dx + 2 + (dz + 1) * w];
                int north = parentData[dx + 1 + (dz + 0) * w];
                int south = parentData[dx + 1 + (dz + 2) * w];
                int center = parentData[dx + 1 + (dz + 1) * w];

                if (west == east && north == south) {
                    // The seed comes from the world position, so a tie between two agreeing pairs
                    // is broken per position.
                    this.initChunkSeed((long) (dx + x), (long) (dz + z));

                    if (this.nextInt(2) == 0) {
                        center = west;
                    } else {
                        center = north;
                    }
                } else {
                    // At most one pair can agree here; that pair's value replaces the centre, and
                    // if neither agrees the centre is kept.
                    if (west == east) {
                        center = west;
                    }

                    if (north == south) {
                        center = north;
                    }
                }

                result[dx + dz * width] = center;
            }
        }
        return result;
    }
}
