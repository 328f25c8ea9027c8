// Stands in for the decorator and terrain settings of the biome being built, which the biome code writes through this name.
package unnamed;

/**
 * The biome classes set their decoration counts and terrain values here while they are built. The
 * values are shared by all biomes: the last biome built leaves its values.
 */
public class Features {
    public static int treesPerChunk;
    public static int flowersPerChunk;
    public static int grassPerChunk;
    public static int baseHeight;
    public static int heightVariation;
    public static int depth;
    public static int scale;
    public static int rarity;
    public static int weight;
    public static int temperature;
    public static int startHeight;
    public static int volatility;
    public static int surfaceDepth;
    public static int fillerDepth;
    public static int minimumRoughness;
}
