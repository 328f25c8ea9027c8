/*
 * Generator contract adding sparseness, decoration and cache-entry access.
 */
package unnamed;

public interface WorldGenerator extends ChunkGenerator, BiomeSource
{
	public boolean isSparse();
	public void decorate(CacheEntry _biome);
	public CacheEntry getCacheEntry();
}
