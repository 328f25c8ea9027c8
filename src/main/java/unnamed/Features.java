package unnamed;

/**
 * The decoration counts of the biome being built, under the names the biome classes write them
 * by (Features.treesPerChunk = -999). A count a biome sets is taken into that biome's own
 * decorator once the biome is built (Biome.build) and again whenever the biome decorates a chunk
 * (Biome.generate), so a count written while decorating counts for that chunk; a count no biome
 * has written since the last take is left as the decorator has it. A negative count places none.
 *
 * The biome classes name the counts differently; each name lands in the decorator count whose
 * loop places what the biome means: trees (treesPerChunk, depth, baseHeight, startHeight),
 * flowers (flowersPerChunk, rarity, minimumRoughness), grass (grassPerChunk, scale, volatility),
 * dead bushes (heightVariation), reeds (surfaceDepth) and mushrooms (weight); the cacti
 * (fillerDepth, temperature) land in the count of that name.
 */
public class Features {
    /** The value of a count no biome has written since the last take. */
    static final int UNSET = Integer.MIN_VALUE;

    public static int treesPerChunk = UNSET;
    public static int flowersPerChunk = UNSET;
    public static int grassPerChunk = UNSET;
    public static int baseHeight = UNSET;
    public static int heightVariation = UNSET;
    public static int depth = UNSET;
    public static int scale = UNSET;
    public static int rarity = UNSET;
    public static int weight = UNSET;
    public static int temperature = UNSET;
    public static int startHeight = UNSET;
    public static int volatility = UNSET;
    public static int surfaceDepth = UNSET;
    public static int fillerDepth = UNSET;
    public static int minimumRoughness = UNSET;

    /** Takes the counts written since the last take into the decorator, and forgets them. */
    static void applyTo(BiomeDecorator decorator) {
        decorator.treeCount = take(decorator.treeCount, treesPerChunk, depth, baseHeight, startHeight);
        decorator.flowerCount = take(decorator.flowerCount, flowersPerChunk, rarity, minimumRoughness);
        decorator.grassCount = take(decorator.grassCount, grassPerChunk, scale, volatility);
        decorator.tallGrassCount = take(decorator.tallGrassCount, heightVariation);
        decorator.ironCount = take(decorator.ironCount, surfaceDepth);
        decorator.cactusCount = take(decorator.cactusCount, fillerDepth, temperature);
        decorator.mushroomCount = take(decorator.mushroomCount, weight);
        treesPerChunk = flowersPerChunk = grassPerChunk = baseHeight = heightVariation = depth = scale = rarity = UNSET;
        weight = temperature = startHeight = volatility = surfaceDepth = fillerDepth = minimumRoughness = UNSET;
    }

    /** The last of the written values, or count when none was written. */
    static int take(int count, int... written) {
        for (int value : written) {
            if (value != UNSET) {
                count = value;
            }
        }
        return count;
    }
}
