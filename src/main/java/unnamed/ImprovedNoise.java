package unnamed;

import java.util.Random;

/**
 * Gradient noise in two dimensions: smooth values of about -1 to 1, with a random lattice offset
 * and a permutation table shuffled by the random it is built with, so each seed gives its own field.
 */
public class ImprovedNoise {
    private final int[] permutations = new int[512];
    private final double offsetX;
    private final double offsetY;
    private final double offsetZ;

    public ImprovedNoise(Random random) {
        this.offsetX = random.nextDouble() * 256.0D;
        this.offsetY = random.nextDouble() * 256.0D;
        this.offsetZ = random.nextDouble() * 256.0D;
        for (int i = 0; i < 256; ++i) {
            this.permutations[i] = i;
        }
        for (int i = 0; i < 256; ++i) {
            int j = random.nextInt(256 - i) + i;
            int swap = this.permutations[i];
            this.permutations[i] = this.permutations[j];
            this.permutations[j] = swap;
            this.permutations[i + 256] = this.permutations[i];
        }
    }

    public double noise(double x, double y) {
        x += this.offsetX;
        y += this.offsetY;
        int cellX = (int) Math.floor(x);
        int cellY = (int) Math.floor(y);
        double fx = x - cellX;
        double fy = y - cellY;
        cellX &= 255;
        cellY &= 255;
        double u = fade(fx);
        double v = fade(fy);
        int a = this.permutations[cellX] + cellY;
        int b = this.permutations[cellX + 1] + cellY;
        double bottom = lerp(u, grad(this.permutations[a], fx, fy), grad(this.permutations[b], fx - 1.0D, fy));
        double top = lerp(u, grad(this.permutations[a + 1], fx, fy - 1.0D), grad(this.permutations[b + 1], fx - 1.0D, fy - 1.0D));
        return lerp(v, bottom, top);
    }

    /** The same field in three dimensions: smooth values of about -1 to 1. */
    public double noise(double x, double y, double z) {
        x += this.offsetX;
        y += this.offsetY;
        z += this.offsetZ;
        int cellX = (int) Math.floor(x);
        int cellY = (int) Math.floor(y);
        int cellZ = (int) Math.floor(z);
        double fx = x - cellX;
        double fy = y - cellY;
        double fz = z - cellZ;
        cellX &= 255;
        cellY &= 255;
        cellZ &= 255;
        double u = fade(fx);
        double v = fade(fy);
        double w = fade(fz);
        // Hashes of the eight lattice corners around the point.
        int a = this.permutations[cellX] + cellY;
        int b = this.permutations[cellX + 1] + cellY;
        int aa = this.permutations[a] + cellZ;
        int ab = this.permutations[a + 1] + cellZ;
        int ba = this.permutations[b] + cellZ;
        int bb = this.permutations[b + 1] + cellZ;
        double near = lerp(v,
                lerp(u, grad(this.permutations[aa], fx, fy, fz), grad(this.permutations[ba], fx - 1.0D, fy, fz)),
                lerp(u, grad(this.permutations[ab], fx, fy - 1.0D, fz), grad(this.permutations[bb], fx - 1.0D, fy - 1.0D, fz)));
        double far = lerp(v,
                lerp(u, grad(this.permutations[aa + 1], fx, fy, fz - 1.0D), grad(this.permutations[ba + 1], fx - 1.0D, fy, fz - 1.0D)),
                lerp(u, grad(this.permutations[ab + 1], fx, fy - 1.0D, fz - 1.0D), grad(this.permutations[bb + 1], fx - 1.0D, fy - 1.0D, fz - 1.0D)));
        return lerp(w, near, far);
    }

    /**
     * Adds amplitude times the noise of each grid point to the array: point (i, j) is sampled at
     * ((x + i) * xScale, (z + j) * zScale) and stored at i + j * sizeX, so that neighbouring areas
     * of the grid join without a seam.
     */
    public void fillNoise(double[] noise, double x, double z, int sizeX, int sizeZ, double xScale, double zScale, double amplitude) {
        for (int j = 0; j < sizeZ; ++j) {
            for (int i = 0; i < sizeX; ++i) {
                noise[i + j * sizeX] += this.noise((x + i) * xScale, (z + j) * zScale) * amplitude;
            }
        }
    }

    private static double fade(double t) {
        return t * t * t * (t * (t * 6.0D - 15.0D) + 10.0D);
    }

    private static double lerp(double t, double a, double b) {
        return a + t * (b - a);
    }

    /** The dot product of the offset with one of eight gradient directions picked by the hash. */
    private static double grad(int hash, double x, double y) {
        switch (hash & 7) {
        case 0: return x + y;
        case 1: return -x + y;
        case 2: return x - y;
        case 3: return -x - y;
        case 4: return x;
        case 5: return -x;
        case 6: return y;
        default: return -y;
        }
    }

    /** The dot product of the offset with one of the twelve cube-edge directions picked by the hash. */
    private static double grad(int hash, double x, double y, double z) {
        switch (hash % 12) {
        case 0: return x + y;
        case 1: return -x + y;
        case 2: return x - y;
        case 3: return -x - y;
        case 4: return x + z;
        case 5: return -x + z;
        case 6: return x - z;
        case 7: return -x - z;
        case 8: return y + z;
        case 9: return -y + z;
        case 10: return y - z;
        default: return -y - z;
        }
    }
}
