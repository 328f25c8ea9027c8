/*
 * Biome whose constructor overwrites the Features values and leaves MooshroomEntity as
 * BiomeRegistry's only entry.
 */
package unnamed;

public class VillageBiome extends Biome
{
    public VillageBiome(int i)
    {
        super(i);
        Features.baseHeight  = -100;
        Features.heightVariation = -100;
        Features.volatility= -100;
        Features.scale  = 1;
        Features.weight = 1;
        this.color = Colors.BASE.getValue();
        monsterSpawns.clear();
        // Clearing comes before the add, so the entry below is all that remains.
        BiomeRegistry.clear();
        waterSpawns.clear();
        BiomeRegistry.add(new SpawnEntry(MooshroomEntity.class, 8, 4, 8));
    }
}
