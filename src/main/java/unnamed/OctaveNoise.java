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
     * Each octave halves the frequency and doubles the weight. With 3 octaves: n(x,y) +
     * 2·n(x/2,y/2) + 4·n(x/4,y/4).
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
        return sample(noise, x, z, sizeX, sizeZ, xScale, zScale, persistence, 0.5D);
    }

    public double[] sample(double[] noise, double x, double z, int sizeX, int sizeZ,
                                        double xScale, double zScale, double persistence, double momentumDecay) {
        // Reuses the caller's array only when it is large enough, and then zeroes all of it.
        // Callers must use the returned array.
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
            // Octave i scales coordinates by persistence^i·momentumDecay^i and passes
            // 0.55/momentumDecay^i. At the default 0.5 decay, the second octave passes 1.1.
            this.octaves[i].fillNoise(noise, x, z, sizeX, sizeZ, xScale * momentum * frequency,
                    zScale * momentum * frequency, 0.55D / frequency);

            momentum *= persistence;
            frequency *= momentumDecay;
        }
        return noise;
    }

}
