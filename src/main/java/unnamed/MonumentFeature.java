/*
 * Decides which chunks may host a monument and creates its start there. The world is split into
 * square regions of spacing chunks, each with one candidate chunk drawn from a random seeded by
 * the region. A candidate is kept only if its centre biome is deep ocean and the area around it
 * passes the SPAWN_BIOMES check. A settings map may override spacing and separation. The spawn
 * list holds one Guardian entry.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class MonumentFeature extends Structure
{
	private int spacing = 32;
	private int separation = 5;
	
	public static final List SPAWN_BIOMES = Arrays.asList(new Biome[] {
		Biome.OCEAN, Biome.DEEP_OCEAN, Biome.RIVER, Biome.FROZEN_OCEAN, Biome.FROZEN_RIVER
	});
	
	private static final List FEATURES = Lists.newArrayList();
	
	static {
		FEATURES.add(new SpawnEntry(Guardian.class, 1, 2, 4));
	}

	public MonumentFeature() {}
	
	public MonumentFeature(Map map) {
		this();
		for (Map.Entry entry : (Set<Map.Entry>)map.entrySet()) {
			if (((String)entry.getKey()).equals("spacing")) {
				// separation must stay below spacing, since canSpawnAt passes spacing - separation
				// to Random.nextInt, which throws on a bound that is not positive.
				this.spacing = MathUtil.parseIntWithMin((String)entry.getValue(), this.spacing, 1);
				continue;
			}
			if (((String)entry.getKey()).equals("separation")) {
				this.separation = MathUtil.parseIntWithMin((String)entry.getValue(), this.separation, 1);
			}
		}
	}
	
	@Override
	public String getName() {
		return "Monument";
	}
	
	@Override
	protected boolean canSpawnAt(int chunkX, int chunkZ) {
		int x = chunkX;
		int z = chunkZ;
		// Each spacing-sized region has one seeded candidate chunk
		if (chunkX < 0) {
			// Shifting negative coordinates makes the truncating division round down, so with
			// spacing 32 chunk -1 becomes -32 and lands in region -1, not 0.
			chunkX -= this.spacing - 1;
		}
		if (chunkZ < 0) {
			chunkZ -= this.spacing - 1;
		}
		int regionX = chunkX / this.spacing;
		int regionZ = chunkZ / this.spacing;
		Random random = this.world.getSeededRandom(regionX, regionZ, 10387313);
		int baseX = regionX * this.spacing;
		int baseZ = regionZ * this.spacing;
		// Averaging two draws biases the candidate toward the region's middle; with the defaults
		// 32 and 5 each draw is 0 to 26, so the last 5 chunks of a region are never used.
		int chunkX2 = baseX + (random.nextInt(this.spacing - this.separation) + random.nextInt(this.spacing - this.separation)) / 2;
		int chunkZ2 = baseZ + (random.nextInt(this.spacing - this.separation) + random.nextInt(this.spacing - this.separation)) / 2;
		if (x != chunkX2 || z != chunkZ2) {
			return false;
		}
		// x * 16 + 8 is the block centre of the chunk.
		if (this.world.getBiomeProvider().getBiome(new BlockPos(x * 16 + 8, 64, z * 16 + 8), null) != Biome.DEEP_OCEAN) {
			return false;
		}
		if (this.world.getBiomeProvider().areBiomesViable(x * 16 + 8, z * 16 + 8, 29, SPAWN_BIOMES)) {
			return true;
		}
		return false;
	}
	
	@Override
	protected StructureStart createStart(int chunkX, int chunkZ) {
		return new MonumentStart(this.world, this.random, chunkX, chunkZ);
	}

	public List getSpawnList() {
		return FEATURES;
	}
}
