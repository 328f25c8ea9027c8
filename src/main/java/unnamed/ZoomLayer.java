package unnamed;

/**
 * Doubles the resolution of its parent: each parent cell becomes two by two cells. A cell on an
 * even row and column keeps its parent's value; any other takes, at random, the value of one of
 * the parent cells it lies between.
 */
public class ZoomLayer extends Layer {
    public ZoomLayer(long seed, Layer parent) {
        super(seed);
        this.parent = parent;
    }

    /** The parent zoomed the given number of times, each zoom seeded one above the last. */
    public static Layer magnify(long seed, Layer parent, int times) {
        Layer layer = parent;
        for (int i = 0; i < times; ++i) {
            layer = new ZoomLayer(seed + i, layer);
        }
        return layer;
    }

    @Override
    public int[] getInts(int x, int z, int width, int depth) {
        int parentX = x >> 1;
        int parentZ = z >> 1;
        int parentWidth = ((x + width) >> 1) - parentX + 2;
        int parentDepth = ((z + depth) >> 1) - parentZ + 2;
        int[] values = this.parent.getInts(parentX, parentZ, parentWidth, parentDepth);
        int[] result = IntArrayCache.allocate(width * depth);
        for (int dz = 0; dz < depth; ++dz) {
            for (int dx = 0; dx < width; ++dx) {
                int cellX = x + dx;
                int cellZ = z + dz;
                int px = (cellX >> 1) - parentX;
                int pz = (cellZ >> 1) - parentZ;
                int value = values[px + pz * parentWidth];
                this.initChunkSeed(cellX, cellZ);
                if ((cellX & 1) != 0 && (cellZ & 1) != 0) {
                    int pick = this.nextInt(4);
                    value = values[px + (pick & 1) + (pz + (pick >> 1)) * parentWidth];
                } else if ((cellX & 1) != 0) {
                    value = values[px + this.nextInt(2) + pz * parentWidth];
                } else if ((cellZ & 1) != 0) {
                    value = values[px + (pz + this.nextInt(2)) * parentWidth];
                }
                result[dx + dz * width] = value;
            }
        }
        return result;
    }
}
