// Stands in for the spawn list of the biome being built, which the biome code fills through this name.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** One list shared by all biomes: clear empties it for every biome alike. */
public class BiomeRegistry {
    public static final List<Object> entries = new ArrayList<Object>();

    public static void add(Object entry) {
        entries.add(entry);
    }

    public static void clear() {
        entries.clear();
    }
}
