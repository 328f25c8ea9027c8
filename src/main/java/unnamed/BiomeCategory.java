package unnamed;

/** The category a biome belongs to. */
public enum BiomeCategory {
    OCEAN
}
