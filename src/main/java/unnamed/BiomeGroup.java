package unnamed;

/** A group of biomes that border on each other without an edge between; a MEDIUM biome borders on every group. */
public enum BiomeGroup {
    MEDIUM
}
