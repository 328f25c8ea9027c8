package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * The temples of the overworld: a jungle temple in the jungle, a witch's hut in the swamp. The world
 * is cut into regions of 32 by 32 chunks, each with one candidate chunk kept at least eight chunks
 * back from its far edges, as for villages; a temple starts there when the candidate lies in one
 * of those biomes.
 */
public class TempleStructure extends Structure {
    private static final List BIOMES = Arrays.asList(new Biome[] {Biome.JUNGLE, Biome.SWAMP});
    private final int distance = 32;
    private final int minDistance = 8;

    @Override
    public String getName() {
        return "Temple";
    }

    @Override
    protected boolean shouldPlace(int chunkX, int chunkZ) {
        int regionX = Math.floorDiv(chunkX, this.distance);
        int regionZ = Math.floorDiv(chunkZ, this.distance);
        Random random = this.world.getSeededRandom(regionX, regionZ, 14357617);
        int startX = regionX * this.distance + random.nextInt(this.distance - this.minDistance);
        int startZ = regionZ * this.distance + random.nextInt(this.distance - this.minDistance);
        return chunkX == startX && chunkZ == startZ
                && BIOMES.contains(this.world.getBiomeProvider().getBiome(new BlockPos(chunkX * 16 + 8, 0, chunkZ * 16 + 8), null));
    }

    @Override
    protected StructureStart createStart(int chunkX, int chunkZ) {
        return new TempleStart(this.world, this.random, chunkX, chunkZ);
    }
}
