// Stands in, like BiomeRegistry, for the spawn list of the biome being built, which the forest biome fills through this name.
package unnamed;

/** Another name for BiomeRegistry. */
public class FeatureRegistry extends BiomeRegistry {
}
