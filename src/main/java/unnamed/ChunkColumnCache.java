package unnamed;

/**
 * The biome cache of a biome provider: each CachedChunkColumn it holds reads one chunk's rainfall
 * and biomes from chunkProvider.
 */
public class ChunkColumnCache {
    final BiomeProvider chunkProvider;

    public ChunkColumnCache(BiomeProvider chunkProvider) {
        this.chunkProvider = chunkProvider;
    }
}
