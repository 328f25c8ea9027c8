/*
 * Gives grass, foliage and water colours at a position by having a shared Weigher resolve each of
 * the nine positions around it and averaging the packed RGB values per channel.
 */
package unnamed;

public class BiomeColorHelper
{
    private static final Weigher grassColorMap = new GrassColorResolver();

    /** Foliage color map */
    private static final Weigher foliageColorMap = new FoliageColorResolver();

    /** Water color map */
    private static final Weigher waterColorMap = new PosYWeigher();

    /** Averages the resolved color over the 3x3 area around the given position. */
    private static int averageColor(BlockAccess biomes, BlockPos pos, Weigher colorMap)
    {
        int i = 0;
        int j = 0;
        int k = 0;

        for (BlockPos blockpos : (Iterable<BlockPos>) BlockPos.betweenClosed2(pos.offset(-1, 0, -1), pos.offset(1, 0, 1)))
        {
            // Each neighbour's own biome is looked up, so colours blend across biome borders.
            int l = colorMap.weigh(biomes.getBiome(blockpos), blockpos);
            // Sums each channel separately so values cannot carry between bytes.
            i += (l & 16711680) >> 16;
            j += (l & 65280) >> 8;
            k += l & 255;
        }

        // Division truncates, so a red sum of 1000 averages to 111.
        return (i / 9 & 255) << 16 | (j / 9 & 255) << 8 | k / 9 & 255;
    }
    public static int getGrassColor(BlockAccess biomes, BlockPos pos)
    {
        return averageColor(biomes, pos, grassColorMap);
    }
    public static int getFoliageColor(BlockAccess biomes, BlockPos pos)
    {
        return averageColor(biomes, pos, foliageColorMap);
    }
    public static int getWaterColor(BlockAccess biomes, BlockPos pos)
    {
        return averageColor(biomes, pos, waterColorMap);
    }
}
