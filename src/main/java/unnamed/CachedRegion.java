package unnamed;

/**
 * The biomes of one 16 by 16 block area of a RegionCache, read once from the cache's biome
 * provider when the area is first asked for. x and z count areas, not blocks.
 */
public class CachedRegion {
    final RegionCache cache;
    public final int x;
    public final int z;
    /** The biomes of the area's blocks, row by row (index x + z * 16). */
    public final Biome[] data;
    /** When the area was last asked for, in milliseconds; the cache drops areas left too long. */
    public long lastAccess;

    public CachedRegion(RegionCache cache, int x, int z) {
        this.cache = cache;
        this.x = x;
        this.z = z;
        this.data = cache.provider.getBlocks(new Biome[256], x << 4, z << 4, 16, 16, false);
    }

    /** The biome of the block; only the low four bits of each coordinate count. */
    public Biome getChunkAt(int x, int z) {
        return this.data[x & 15 | (z & 15) << 4];
    }
}
