package unnamed;

/**
 * Turns the climate of each land cell into a biome: the common climate (1) into the warm and
 * temperate biomes, the cool one (3) into forest, taiga and hills, the cold one (4) into ice plains
 * and taiga. Ocean (0) stays ocean, next to cold land frozen ocean, and deep ocean stays deep ocean
 * but for a mushroom island now and then far out in it.
 */
public class BiomeLayer extends Layer {
    private static final Biome[] COMMON = {Biome.DESERT, Biome.DESERT, Biome.SAVANNA, Biome.PLAINS, Biome.PLAINS,
            Biome.FOREST, Biome.BIRCH_FOREST, Biome.ROOFED_FOREST, Biome.SWAMP, Biome.JUNGLE, Biome.EXTREME_HILLS,
            Biome.MESA_PLATEAU_F};
    private static final Biome[] COOL = {Biome.FOREST, Biome.TAIGA, Biome.TAIGA, Biome.EXTREME_HILLS, Biome.PLAINS,
            Biome.BIRCH_FOREST};
    private static final Biome[] COLD = {Biome.ICE_PLAINS, Biome.ICE_PLAINS, Biome.TAIGA};

    public BiomeLayer(long seed, Layer parent) {
        super(seed);
        this.parent = parent;
    }

    @Override
    public int[] getInts(int x, int z, int width, int depth) {
        int[] climates = this.parent.getInts(x - 1, z - 1, width + 2, depth + 2);
        int[] result = IntArrayCache.allocate(width * depth);
        for (int dz = 0; dz < depth; ++dz) {
            for (int dx = 0; dx < width; ++dx) {
                this.initChunkSeed(x + dx, z + dz);
                int climate = climates[dx + 1 + (dz + 1) * (width + 2)];
                int north = climates[dx + 1 + dz * (width + 2)];
                int south = climates[dx + 1 + (dz + 2) * (width + 2)];
                int west = climates[dx + (dz + 1) * (width + 2)];
                int east = climates[dx + 2 + (dz + 1) * (width + 2)];
                int biome;
                if (climate == 0) {
                    boolean nearCold = north == 4 || south == 4 || west == 4 || east == 4;
                    biome = nearCold ? Biome.FROZEN_OCEAN.id : Biome.OCEAN.id;
                } else if (climate == Biome.DEEP_OCEAN.id) {
                    boolean open = north == climate && south == climate && west == climate && east == climate;
                    biome = open && this.nextInt(100) == 0 ? Biome.MUSHROOM_ISLAND.id : climate;
                } else if (climate == 1) {
                    biome = COMMON[this.nextInt(COMMON.length)].id;
                } else if (climate == 3) {
                    biome = COOL[this.nextInt(COOL.length)].id;
                } else if (climate == 4) {
                    biome = COLD[this.nextInt(COLD.length)].id;
                } else {
                    biome = climate;
                }
                result[dx + dz * width] = biome;
            }
        }
        return result;
    }
}
