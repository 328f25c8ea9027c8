// Stands in for the settings of the biome being built (climate, decoration counts), which the biome code reaches through this name.
package unnamed;

import java.util.Random;

/**
 * A biome's climate as handed to Biome.setProperties, and the decoration counts the grassland
 * biomes write while they are built. The counts are shared by all biomes.
 */
public class BiomeProperties {
    public static int lightOpacity;
    public static int translucent;
    public static int lightEmission;
    public static int renderAsNormal;
    public static int blockHardnessScale;
    public static int hasItem;

    public final float temperature;
    public final float rainfall;

    public BiomeProperties(float temperature, float rainfall) {
        this.temperature = temperature;
        this.rainfall = rainfall;
    }

    /** Runs the biome's own decorator for the chunk at pos. */
    public static void decorate(World world, Random random, Biome biome, BlockPos pos) {
        biome.getDecorator().decorate(world, random, biome, pos);
    }
}
