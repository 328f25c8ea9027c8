package unnamed;

import java.util.Random;

/**
 * A biome's climate as handed to Biome.setProperties, and, under the names the grassland and
 * desert biomes write them by, the decoration counts of the biome being built. As with Features,
 * a count written is taken into that biome's decorator when the biome is built or decorates:
 * trees (lightOpacity), flowers (translucent), grass (lightEmission), dead bushes
 * (renderAsNormal), reeds (blockHardnessScale) and cacti (hasItem, the count of that name).
 */
public class BiomeProperties {
    public static int lightOpacity = Features.UNSET;
    public static int translucent = Features.UNSET;
    public static int lightEmission = Features.UNSET;
    public static int renderAsNormal = Features.UNSET;
    public static int blockHardnessScale = Features.UNSET;
    public static int hasItem = Features.UNSET;

    public final float temperature;
    public final float rainfall;

    public BiomeProperties(float temperature, float rainfall) {
        this.temperature = temperature;
        this.rainfall = rainfall;
    }

    /** Runs the biome's own decorator for the chunk at pos, with the counts written for it. */
    public static void decorate(World world, Random random, Biome biome, BlockPos pos) {
        biome.takeSettings();
        biome.getDecorator().decorate(world, random, biome, pos);
    }

    /** Takes the counts written since the last take into the decorator, and forgets them. */
    static void applyTo(BiomeDecorator decorator) {
        decorator.treeCount = Features.take(decorator.treeCount, lightOpacity);
        decorator.flowerCount = Features.take(decorator.flowerCount, translucent);
        decorator.grassCount = Features.take(decorator.grassCount, lightEmission);
        decorator.tallGrassCount = Features.take(decorator.tallGrassCount, renderAsNormal);
        decorator.ironCount = Features.take(decorator.ironCount, blockHardnessScale);
        decorator.cactusCount = Features.take(decorator.cactusCount, hasItem);
        lightOpacity = translucent = lightEmission = renderAsNormal = blockHardnessScale = hasItem = Features.UNSET;
    }
}
