/*
 * Marks isolated zero cells: a parent cell whose value is 0 and whose four orthogonal neighbours
 * are also 0 becomes Biome.ENCLOSED.id, and every other cell is copied unchanged.
 */
package unnamed;

public class MineshaftBlockLayer extends Layer {

    public MineshaftBlockLayer(long seed, Layer parent) {
        super(seed);
        this.parent = parent;
    }

    @Override
    public int[] getInts(int x, int z, int width, int depth) {
        int parentX = x - 1;
        int parentZ = z - 1;
        int parentWidth = width + 2;
        // The parent area is one cell larger on each side with row stride width + 2, so output (i,
        // j) sits at padded (i + 1, j + 1); for width 4 the stride is 6 and output (0, 0) reads
        // centre 7 with neighbours 1, 8, 6 and 13.
        int[] grid = parent.getInts(parentX, parentZ, parentWidth, depth + 2);
        int[] out = IntArrayCache.scale(width * depth);
        for(int j = 0; j < depth; j++) {
            for(int i = 0; i < width; i++) {
                int neighbor0 = grid[i + 1 + (j + 1 - 1) * (width + 2)];
                int neighbor1 = grid[i + 1 + 1 + (j + 1) * (width + 2)];
                int neighbor2 = grid[i + 1 - 1 + (j + 1) * (width + 2)];
                int neighbor3 = grid[i + 1 + (j + 1 + 1) * (width + 2)];
                int value = grid[i + 1 + (j + 1) * parentWidth];
                int blockValue = 0;
                if(neighbor0 == 0) {
                    blockValue++;
                }
                if(neighbor1 == 0) {
                    blockValue++;
                }
                if(neighbor2 == 0) {
                    blockValue++;
                }
                if(neighbor3 == 0) {
                    blockValue++;
                }
                // blockValue counts zero neighbours and tops out at 4, so > 3 requires all four.
                if(value == 0 && blockValue > 3) {
                    out[i + j * width] = Biome.ENCLOSED.id;
                }
                else {
                    out[i + j * width] = value;
                }
            }
        }
        return out;
    }
}
