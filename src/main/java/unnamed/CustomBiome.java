/*
 * Biome built from an integer that clears BiomeRegistry after superclass construction.
 */
package unnamed;

public class CustomBiome extends Biome
{
    public CustomBiome(int i)
    {
        super(i);

        BiomeRegistry.clear();
    }
}
