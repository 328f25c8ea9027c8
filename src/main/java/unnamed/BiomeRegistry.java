package unnamed;

/**
 * The creature spawn list of the biome being built (Biome.building), under the name the biome
 * classes fill it by: add puts an entry on that biome's list, clear empties it.
 */
public class BiomeRegistry {
    public static void add(SpawnEntry entry) {
        Biome.building.creatureSpawns.add(entry);
    }

    public static void clear() {
        Biome.building.creatureSpawns.clear();
    }
}
