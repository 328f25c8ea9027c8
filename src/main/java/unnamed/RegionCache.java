/*
 * Caches biome data per 16-block region, creating regions on demand and dropping ones idle over 30
 * seconds during throttled cleanups. Each region sits in both the map for lookup and the list for
 * scanning, so both must change together.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class RegionCache
{
	private long lastCleanup;
	private LongHashMap map = new LongHashMap();
	private List regions = Lists.newArrayList();
	final BiomeProvider provider;

	public RegionCache(BiomeProvider _chunkProvider)
	{
		this.provider = _chunkProvider;
	}

	public CachedRegion getRegion(int _int1, int _int2)
	{
		// Arithmetic shift floors, so block -1 maps to region -1.
		_int1 >>= 4;
		_int2 >>= 4;
		// pack both region coordinates into one long key
		long long3 = (long)_int1 & 4294967295L | ((long)_int2 & 4294967295L) << 32;
		CachedRegion region = (CachedRegion)this.map.get(long3);

		if(region == null)
		{
			region = new CachedRegion(this, _int1, _int2);
			this.map.put(long3, region);
			this.regions.add(region);
		}

		region.lastAccess = ToolBox.getTimeMillis();
		return region;
	}

	public Biome getRegionOrDefault(int _int1, int _int2, Biome _biome3)
	{
		Biome biome = this.getRegion(_int1, _int2).getChunkAt(_int1, _int2);
		return biome == null ? _biome3 : biome;
	}

	public void cleanup()
	{
		long long1 = ToolBox.getTimeMillis();
		long long2 = long1 - this.lastCleanup;

		// Skips unless 7.5 seconds passed or the clock went back.
		if(long2 <= 7500L && long2 >= 0L) return;

		this.lastCleanup = long1;

		for(int i = 0; i < this.regions.size(); ++i)
		{
			CachedRegion region = (CachedRegion)this.regions.get(i);
			long long3 = long1 - region.lastAccess;

			if(long3 <= 30000L && long3 >= 0L) continue;

			// Decrement keeps the loop on the element shifted into slot i.
			this.regions.remove(i--);
			long i1 = (long)region.x & 4294967295L | ((long)region.z & 4294967295L) << 32;
			this.map.remove(i1);
		}
	}

	public Biome[] getBlocks(int _int1, int _int2)
	{
		return this.getRegion(_int1, _int2).data;
	}
}
