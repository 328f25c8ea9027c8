/*
 * Randomly fills interior zero cells: a parent cell that is 0 with four orthogonal zero neighbours
 * becomes 1 on a one-in-two draw, and every other cell keeps its parent value.
 */
package unnamed;

public class MineshaftGridLayer extends Layer {

    public MineshaftGridLayer(long seed, Layer parent) {
        super(seed);
        this.parent = parent;
    }

    @Override
    public int[] getInts(int x, int z, int width, int depth) {
        int parentX = x - 1;
        int parentZ = z - 1;
        int parentWidth = width + 2;
        // The parent area has a one-cell border with row stride width + 2, so output (i, j) reads
        // padded (i + 1, j + 1).
        int[] grid = parent.getInts(parentX, parentZ, parentWidth, depth + 2);
        int[] out = IntArrayCache.scale(width * depth);
        for(int j = 0; j < depth; j++) {
            for(int i = 0; i < width; i++) {
                int neighbor0 = grid[i + 1 + (j + 1 - 1) * (width + 2)];
                int neighbor1 = grid[i + 1 + 1 + (j + 1) * (width + 2)];
                int neighbor2 = grid[i + 1 - 1 + (j + 1) * (width + 2)];
                int neighbor3 = grid[i + 1 + (j + 1 + 1) * (width + 2)];
                int value = grid[i + 1 + (j + 1) * parentWidth];
                out[i + j * width] = value;
                // Each draw is seeded from the cell's absolute coordinates, not its index in this
                // window.
                initSeed((long) (i + x), (long) (j + z));
                if(value == 0 && neighbor0 == 0 && neighbor1 == 0 && neighbor2 == 0 && neighbor3 == 0 && nextInt(2) == 0) {
                    out[i + j * width] = 1;
                }
            }
        }
        return out;
    }
}
