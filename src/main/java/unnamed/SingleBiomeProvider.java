package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * The biome source of a dimension that is one biome everywhere (the nether, the end).
 */
public class SingleBiomeProvider extends BiomeProvider {
    private final Biome biome;
    /** The dimension's rainfall, from 0 to 1. */
    private final float rainfall;

    public SingleBiomeProvider(Biome biome, float rainfall) {
        this.biome = biome;
        this.rainfall = rainfall;
    }

    @Override
    public Biome getBiome(BlockPos pos, Biome defaultBiome) {
        return this.biome;
    }

    @Override
    public Biome[] getBiomes(Biome[] biomes, int x, int z, int width, int depth) {
        return this.fill(biomes, width * depth);
    }

    @Override
    public Biome[] sample(Biome[] biomes, int x, int z, int width, int depth) {
        return this.fill(biomes, width * depth);
    }

    @Override
    public boolean areBiomesViable(int x, int z, int radius, List allowed) {
        return allowed.contains(this.biome);
    }

    /** The place itself, where its one biome is allowed. */
    @Override
    public BlockPos findBiomePosition(int x, int z, int range, List allowed, Random random) {
        return allowed.contains(this.biome) ? new BlockPos(x, 0, z) : null;
    }

    private Biome[] fill(Biome[] biomes, int size) {
        if (biomes == null || biomes.length < size) {
            biomes = new Biome[size];
        }
        Arrays.fill(biomes, 0, size, this.biome);
        return biomes;
    }

    @Override
    public float[] getHeights(float[] values, int x, int z, int width, int depth) {
        if (values == null || values.length < width * depth) {
            values = new float[width * depth];
        }
        Arrays.fill(values, 0, width * depth, this.rainfall);
        return values;
    }
}
