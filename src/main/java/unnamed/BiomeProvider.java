package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * The biomes of a world, from the biome-generation layers seeded with the world's seed: the
 * generation layer gives a biome id for every 4 by 4 blocks, the zoomed layer on top of it one for
 * every block. An id no biome is registered under gives no biome (null).
 */
public class BiomeProvider {
    /** The biomes a new world's spawn point is looked for in: grass lands. */
    public static final List SPAWN_BIOMES = Arrays.asList(Biome.FOREST, Biome.PLAINS, Biome.TAIGA, Biome.JUNGLE);
    private Layer genBiomes;
    private Layer biomeIndexLayer;

    protected BiomeProvider() {
    }

    /**
     * Builds the layers: land (a climate to each cell) spread over the ocean and zoomed in, the
     * ocean walled in by ocean made deep; a biome for each climate, zoomed, given its edges and
     * rare variants, zoomed, its beaches, zoomed and smoothed; and the river lines, drawn where
     * the land's random values change, laid over it.
     */
    public BiomeProvider(World world) {
        Layer land = new ZoomLayer(2000L, new ClimateLayer(2L, new NoiseLayer(1L)));
        land = new SmoothLayer(1L, land);
        land = new MineshaftGridLayer(100L, land);
        land = new ZoomLayer(2001L, land);
        land = new SmoothLayer(3L, land);
        land = new MineshaftBlockLayer(5L, land);
        Layer rivers = ZoomLayer.magnify(1000L, new RandomValueLayer(100L, land), 6);
        rivers = new FuzzyLayer(1000L, new RiverLinesLayer(1L, rivers));
        Layer layer = ZoomLayer.magnify(1000L, new BiomeLayer(200L, land), 2);
        layer = new EdgeLayer(1000L, layer);
        layer = new RareVariantLayer(1001L, layer);
        layer = ZoomLayer.magnify(1000L, layer, 2);
        layer = new ShoreLayer(1000L, layer);
        layer = ZoomLayer.magnify(1002L, layer, 2);
        layer = new FuzzyLayer(1000L, layer);
        layer = new RiverMixLayer(100L, layer, rivers);
        this.genBiomes = layer;
        this.biomeIndexLayer = new VoronoiZoomLayer(10L, layer);
        this.genBiomes.initSeed(world.getSeed());
        this.biomeIndexLayer.initSeed(world.getSeed());
    }

    /**
     * The biome at the block, or defaultBiome where the id has no biome.
     */
    public Biome getBiome(BlockPos pos, Biome defaultBiome) {
        Biome biome = Biome.fromId(this.biomeIndexLayer.getInts(pos.getX(), pos.getZ(), 1, 1)[0]);
        return biome != null ? biome : defaultBiome;
    }

    public Biome resolvePlacement(BlockPos pos, Biome defaultBiome) {
        return this.getBiome(pos, defaultBiome);
    }

    /**
     * The biomes of the blocks of the area, row by row (index x + z * width); the array given is
     * reused when it is large enough.
     */
    public Biome[] getBiomes(Biome[] biomes, int x, int z, int width, int depth) {
        return toBiomes(biomes, this.biomeIndexLayer.getInts(x, z, width, depth));
    }

    /**
     * As getBiomes, at the generation layer's scale: x, z, width and depth count 4 by 4 cells.
     */
    public Biome[] sample(Biome[] biomes, int x, int z, int width, int depth) {
        return toBiomes(biomes, this.genBiomes.getInts(x, z, width, depth));
    }

    /**
     * Whether every cell of the generation layer within radius blocks of x, z has one of the
     * allowed biomes.
     */
    public boolean areBiomesViable(int x, int z, int radius, List allowed) {
        int minX = x - radius >> 2;
        int minZ = z - radius >> 2;
        int maxX = x + radius >> 2;
        int maxZ = z + radius >> 2;
        int width = maxX - minX + 1;
        int depth = maxZ - minZ + 1;
        int[] ids = this.genBiomes.getInts(minX, minZ, width, depth);
        for (int id : ids) {
            if (!allowed.contains(Biome.fromId(id))) {
                return false;
            }
        }
        return true;
    }

    /**
     * A block, picked at random among the cells of the generation layer within range of x, z
     * that have one of the allowed biomes, at the cell's corner; null when no cell has one.
     */
    public BlockPos findBiomePosition(int x, int z, int range, List allowed, Random random) {
        int minX = x - range >> 2;
        int minZ = z - range >> 2;
        int width = (x + range >> 2) - minX + 1;
        int depth = (z + range >> 2) - minZ + 1;
        int[] ids = this.genBiomes.getInts(minX, minZ, width, depth);
        BlockPos found = null;
        int count = 0;
        for (int i = 0; i < width * depth; ++i) {
            if (allowed.contains(Biome.fromId(ids[i])) && random.nextInt(++count) == 0) {
                found = new BlockPos(minX + i % width << 2, 0, minZ + i / width << 2);
            }
        }
        return found;
    }

    private static Biome[] toBiomes(Biome[] biomes, int[] ids) {
        if (biomes == null || biomes.length < ids.length) {
            biomes = new Biome[ids.length];
        }
        for (int i = 0; i < ids.length; ++i) {
            biomes[i] = Biome.fromId(ids[i]);
        }
        return biomes;
    }

    /**
     * The rainfall of the blocks of the area, from 0 to 1, row by row (index x + z * width); the
     * array given is reused when it is large enough. A block with no biome has none.
     */
    public float[] getHeights(float[] values, int x, int z, int width, int depth) {
        Biome[] biomes = this.getBiomes(null, x, z, width, depth);
        if (values == null || values.length < width * depth) {
            values = new float[width * depth];
        }
        for (int i = 0; i < width * depth; ++i) {
            values[i] = biomes[i] == null ? 0.0F : Math.min(biomes[i].rainfall, 1.0F);
        }
        return values;
    }

    /**
     * As getBiomes; this provider keeps no cache, so useCache changes nothing.
     */
    public Biome[] getBlocks(Biome[] biomes, int x, int z, int width, int depth, boolean useCache) {
        return this.getBiomes(biomes, x, z, width, depth);
    }
}
