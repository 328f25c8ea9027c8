package unnamed;

/** Another name the forest biome fills the creature spawn list of the biome being built by (BiomeRegistry). */
public class FeatureRegistry extends BiomeRegistry {
}
