package unnamed;

/** The biome-lookup side of a world generator (WorldGenerator); no caller asks it for anything yet. */
public interface BiomeSource {
}
