package unnamed;

/**
 * Lays a beach where land meets ocean: a land cell with an ocean cell beside it becomes beach,
 * but for the hills, the swamp, the mushroom island and the ice plains, which reach the water as
 * they are.
 */
public class ShoreLayer extends Layer {
    public ShoreLayer(long seed, Layer parent) {
        super(seed);
        this.parent = parent;
    }

    @Override
    public int[] getInts(int x, int z, int width, int depth) {
        int[] biomes = this.parent.getInts(x - 1, z - 1, width + 2, depth + 2);
        int[] result = IntArrayCache.allocate(width * depth);
        for (int dz = 0; dz < depth; ++dz) {
            for (int dx = 0; dx < width; ++dx) {
                int center = biomes[dx + 1 + (dz + 1) * (width + 2)];
                boolean coast = isOcean(biomes[dx + 1 + dz * (width + 2)]) || isOcean(biomes[dx + 1 + (dz + 2) * (width + 2)])
                        || isOcean(biomes[dx + (dz + 1) * (width + 2)]) || isOcean(biomes[dx + 2 + (dz + 1) * (width + 2)]);
                Biome biome = Biome.fromId(center);
                boolean keeps = isOcean(center) || biome == null || biome instanceof ModeBiome || biome == Biome.SWAMP
                        || biome == Biome.MUSHROOM_ISLAND || biome == Biome.ICE_PLAINS || biome == Biome.RIVER;
                result[dx + dz * width] = coast && !keeps ? Biome.BEACH.id : center;
            }
        }
        return result;
    }

    static boolean isOcean(int id) {
        return id == Biome.OCEAN.id || id == Biome.DEEP_OCEAN.id || id == Biome.FROZEN_OCEAN.id;
    }
}
