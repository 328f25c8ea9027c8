/*
 * Sums several ImprovedNoise octaves, all seeded from one Random, into fractal noise. The
 * two-argument sample returns a single value. The grid methods fill or reuse a caller's array and
 * return it: 2D grids go through the octaves' fillNoise with a caller-set persistence, and 3D
 * grids are filled point by point. The remaining methods forward to these under other names.
 */
package unnamed;

import java.util.Random;

public class OctaveNoise extends NoiseGenerator {

    private ImprovedNoise[] octaves;

    private int octaveCount;

    public OctaveNoise(Random random, int octaves) {
        this.octaveCount = octaves;
        this.octaves = new ImprovedNoise[octaveCount];

        for (int i = 0; i < octaves; i++) {
            this.octaves[i] = new ImprovedNoise(random);
        }
    }

    /**
     * Octave i is sampled at 1/2^i of the coordinates and weighted by 2^i: with three octaves the
     * result is n0(x,y) + 2 n1(x/2,y/2) + 4 n2(x/4,y/4).
     */
    public double sample(double x, double y) {
        double value = 0.0D;
        double freq = 1.0D;

        for (int i = 0; i < this.octaveCount; i++) {
            value += this.octaves[i].noise(x * freq, y * freq) / freq;
            freq /= 2.0D;
        }
        return value;
    }

    public double[] sample(double[] noise, double x, double z, int sizeX, int sizeZ,
                                        double xScale, double zScale, double persistence) {
        // A momentumDecay of 0.5 halves the frequency for each octave.
        return sample(noise, x, z, sizeX, sizeZ, xScale, zScale, persistence, 0.5D);
    }

    public double[] sample(double[] noise, double x, double z, int sizeX, int sizeZ,
                                        double xScale, double zScale, double persistence, double momentumDecay) {
        // A null or too-short array is replaced; an array that is long enough is zeroed over its
        // whole length before the octaves are filled in.
        if ((noise == null) || (noise.length < sizeX * sizeZ)) {
            noise = new double[sizeX * sizeZ];
        } else {
            for (int i = 0; i < noise.length; i++) {
                noise[i] = 0.0D;
            }
        }

        double frequency = 1.0D;
        double momentum = 1.0D;

        for (int i = 0; i < this.octaveCount; i++) {
            // Each octave's scale is multiplied by momentum times frequency, and its amplitude
            // argument is 0.55 / frequency. With persistence 0.5 and decay 0.5, octave 1 uses
            // scale factor 0.25 and amplitude 1.1.
            this.octaves[i].fillNoise(noise, x, z, sizeX, sizeZ, xScale * momentum * frequency,
                    zScale * momentum * frequency, 0.55D / frequency);

            momentum *= persistence;
            frequency *= momentumDecay;
        }
        return noise;
    }

    /**
     * Fills a sizeX by sizeY by sizeZ grid with three-dimensional octave noise: grid point (i, j, k)
     * is sampled at ((x + i) * scaleX, (y + j) * scaleY, (z + k) * scaleZ) and stored at
     * (i * sizeZ + k) * sizeY + j. As in sample, each octave halves the frequency and doubles the
     * weight. The array is reused, cleared, when it is large enough; callers must use the result.
     */
    public double[] generate(double[] noise, int x, int y, int z, int sizeX, int sizeY, int sizeZ, double scaleX, double scaleY, double scaleZ) {
        if (noise == null || noise.length < sizeX * sizeY * sizeZ) {
            noise = new double[sizeX * sizeY * sizeZ];
        } else {
            java.util.Arrays.fill(noise, 0.0D);
        }
        double frequency = 1.0D;
        for (int octave = 0; octave < this.octaveCount; ++octave) {
            // The index restarts for each octave, so every octave adds into the same cells in x,
            // z, y order.
            int index = 0;
            for (int i = 0; i < sizeX; ++i) {
                double sampleX = (x + i) * scaleX * frequency;
                for (int k = 0; k < sizeZ; ++k) {
                    double sampleZ = (z + k) * scaleZ * frequency;
                    for (int j = 0; j < sizeY; ++j) {
                        noise[index++] += this.octaves[octave].noise(sampleX, (y + j) * scaleY * frequency, sampleZ) / frequency;
                    }
                }
            }
            frequency /= 2.0D;
        }
        return noise;
    }

    // Other spellings the level sources use.

    public double[] sample(double[] noise, int x, int y, int z, int sizeX, int sizeY, int sizeZ, double scaleX, double scaleY, double scaleZ) {
        return this.generate(noise, x, y, z, sizeX, sizeY, sizeZ, scaleX, scaleY, scaleZ);
    }

    public double[] generateNoiseOctaves(double[] noise, int x, int y, int z, int sizeX, int sizeY, int sizeZ, double scaleX, double scaleY, double scaleZ) {
        return this.generate(noise, x, y, z, sizeX, sizeY, sizeZ, scaleX, scaleY, scaleZ);
    }

    /**
     * The int coordinates widen to double and reach the 2D fillNoise path.
     */
    public double[] generateNoiseOctaves(double[] noise, int x, int z, int sizeX, int sizeZ, double xScale, double zScale, double persistence) {
        return this.sample(noise, x, z, sizeX, sizeZ, xScale, zScale, persistence);
    }
}
