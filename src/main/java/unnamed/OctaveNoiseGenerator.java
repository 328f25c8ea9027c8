package unnamed;

import java.util.Random;

/**
 * The noise the biomes shade their plants and grass by: one fixed field of smooth values of about
 * -1 to 1, the same in every world.
 */
public final class OctaveNoiseGenerator {
    private static final OctaveNoise NOISE = new OctaveNoise(new Random(0L), 1);

    private OctaveNoiseGenerator() {
    }

    public static double noise(double x, double z) {
        return NOISE.sample(x, z);
    }

    public static double getNoiseAt(double x, double z) {
        return noise(x, z);
    }
}
