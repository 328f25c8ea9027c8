/*
 * Reworks a parent layer using each cell's four diagonal neighbours. A zero centre beside non-zero
 * diagonals may take one of their values, and a positive centre touching a zero diagonal may
 * become zero. In both cases the value 4 is kept instead of falling back to 0.
 */
package unnamed;

public class SmoothLayer extends Layer {
    public SmoothLayer(long seed, Layer parent) {
        super(seed);
        this.parent = parent;
    }

    @Override
    public int[] getInts(int x, int z, int width, int depth) {
        int x0 = x - 1;
        int z0 = z - 1;
        int w = width + 2;
        int[] parentData = this.parent.getInts(x0, z0, w, depth + 2);
        int[] result = IntArrayCache.allocate(width * depth);

        for (int dz = 0; dz < depth; ++dz) {
            for (int dx = 0; dx < width; ++dx) {
                int nw = parentData[dx + 0 + (dz + 0) * w];
                int ne = parentData[dx + 2 + (dz + 0) * w];
                int sw = parentData[dx + 0 + (dz + 2) * w];
                int se = parentData[dx + 2 + (dz + 2) * w];
                int center = parentData[dx + 1 + (dz + 1) * w];

                // The seed is set from the output's world position before branching, so each
                // cell's draws start from its own coordinates.
                this.initChunkSeed((long) (dx + x), (long) (dz + z));

                if (center == 0 && (nw != 0 || ne != 0 || sw != 0 || se != 0)) {
                    // Each non-zero diagonal in turn replaces value with chance 1/count. With nw
                    // and se set, and taking nextInt(n) as a draw from 0 to n-1, nextInt(1) always
                    // takes nw, then nextInt(2) switches to se half the time.
                    int count = 1;
                    int value = 1;

                    if (nw != 0 && this.nextInt(count++) == 0) {
                        value = nw;
                    }

                    if (ne != 0 && this.nextInt(count++) == 0) {
                        value = ne;
                    }

                    if (sw != 0 && this.nextInt(count++) == 0) {
                        value = sw;
                    }

                    if (se != 0 && this.nextInt(count++) == 0) {
                        value = se;
                    }

                    // One draw in three copies the chosen diagonal; otherwise the cell stays 0
                    // unless the choice was 4.
                    if (this.nextInt(3) == 0) {
                        result[dx + dz * width] = value;
                    } else if (value == 4) {
                        result[dx + dz * width] = 4;
                    } else {
                        result[dx + dz * width] = 0;
                    }
                } else if (center > 0 && (nw == 0 || ne == 0 || sw == 0 || se == 0)) {
                    // One draw in five wears the edge cell down to 0, except 4, which is kept;
                    // otherwise the centre carries over.
                    if (this.nextInt(5) == 0) {
                        if (center == 4) {
                            result[dx + dz * width] = 4;
                        } else {
                            result[dx + dz * width] = 0;
                        }
                    } else {
                        result[dx + dz * width] = center;
                    }
                } else {
                    // Copied unchanged are zero centres with all diagonals zero, positive centres
                    // with no zero diagonal, and any negative centre.
                    result[dx + dz * width] = center;
                }
            }
        }
        return result;
    }
}
