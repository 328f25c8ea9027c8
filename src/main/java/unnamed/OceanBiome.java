/*
 * Ocean-category biome that adds no generation steps of its own.
 */
package unnamed;

import java.util.Random;

public class OceanBiome extends Biome
{
    public OceanBiome(int i)
    {
        super(i);
        // Empties BiomeRegistry after the base constructor has run.
        BiomeRegistry.clear();
    }

    @Override
    public BiomeCategory getCategory() {return BiomeCategory.OCEAN;}


    @Override
    public void generate(World world, Random rand, ChunkPrimer primer, int chunkX, int chunkZ, double gen)
    {
        super.generate(world, rand, primer, chunkX, chunkZ, gen);
    }
}
