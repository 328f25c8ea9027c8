package unnamed;

/**
 * Lays the rivers over the biomes: where the river layer marks a river (Biome.BORDER) on land, the
 * cell becomes river, frozen river in the ice plains; the ocean and the mushroom island keep theirs.
 */
public class RiverMixLayer extends Layer {
    private final Layer rivers;

    public RiverMixLayer(long seed, Layer biomes, Layer rivers) {
        super(seed);
        this.parent = biomes;
        this.rivers = rivers;
    }

    @Override
    public void initSeed(long seed) {
        this.rivers.initSeed(seed);
        super.initSeed(seed);
    }

    @Override
    public int[] getInts(int x, int z, int width, int depth) {
        int[] biomes = this.parent.getInts(x, z, width, depth);
        int[] rivers = this.rivers.getInts(x, z, width, depth);
        int[] result = IntArrayCache.allocate(width * depth);
        for (int i = 0; i < width * depth; ++i) {
            int biome = biomes[i];
            if (rivers[i] == Biome.BORDER.id && !ShoreLayer.isOcean(biome) && biome != Biome.MUSHROOM_ISLAND.id) {
                biome = biome == Biome.ICE_PLAINS.id || biome == Biome.ICE_PLAINS_SPIKES.id ? Biome.FROZEN_RIVER.id : Biome.RIVER.id;
            }
            result[i] = biome;
        }
        return result;
    }
}
