/*
 * Decides which chunks start a village and creates the start object for them. The world is split
 * into square regions that are distance chunks on a side. A random generator seeded from each
 * region's coordinates picks one candidate chunk inside the region. That chunk becomes a start
 * only if the biomes at its centre are in validBiomes. An optional settings map can change the
 * village size and the region spacing.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Random;

public class VillageStructure extends Structure {
    /**
     * Biomes that must be present at the centre of a candidate chunk.
     */
    public static final List validBiomes = Arrays.asList(new Biome[]{Biome.PLAINS, Biome.DESERT, Biome.SAVANNA});
    private int size;
    /**
     * Side length of a placement region, in chunks.
     */
    private int distance = 32;
    private int minDistance = 8;

    public VillageStructure() {
    }

    public VillageStructure(Map map) {
        this();
        Iterator iterator = map.entrySet().iterator();
        while(iterator.hasNext()) {
            Entry entry = (Entry)iterator.next();
            if(((String)entry.getKey()).equals("size")) {
                this.size = MathHelper.parseIntWithMin((String)entry.getValue(), this.size, 0);
            } else if(((String)entry.getKey()).equals("distance")) {
                // The lower bound keeps distance above minDistance, so the nextInt bound in
                // isStartChunk stays positive.
                this.distance = MathHelper.parseIntWithMin((String)entry.getValue(), this.distance, this.minDistance + 1);
            }
        }
    }

    @Override
    public String getStructureName() {
        return "Village";
    }

    @Override
    protected boolean isStartChunk(int chunkX, int chunkZ) {
        int originalX = chunkX;
        int originalZ = chunkZ;
        // shift negative coordinates so the division below rounds towards negative infinity
        if(chunkX < 0) {
            // Example: with distance 32, chunk -1 becomes -32, which divides to region -1, so
            // region -1 covers chunks -32..-1.
            chunkX -= this.distance - 1;
        }
        if(chunkZ < 0) {
            chunkZ -= this.distance - 1;
        }

        int regionX = chunkX / this.distance;
        int regionZ = chunkZ / this.distance;
        // The seed depends only on the region, so every chunk in a region computes the same
        // candidate.
        Random random = this.world.getSeededRandom(regionX, regionZ, 10387312);
        regionX *= this.distance;
        regionZ *= this.distance;
        // With the defaults, the candidate lies 0..23 chunks into the region on each axis.
        regionX += random.nextInt(this.distance - this.minDistance);
        regionZ += random.nextInt(this.distance - this.minDistance);
        // Converts the chunk to the block coordinates of its centre and checks the biomes there
        // with a radius of 0.
        return originalX == regionX && originalZ == regionZ && this.world.getBiomeSource().areBiomesViable(originalX * 16 + 8, originalZ * 16 + 8, 0, validBiomes);
    }

    @Override
    protected StructureStart createStart(int chunkX, int chunkZ) {
        return new VillageStart(this.world, this.generator, chunkX, chunkZ, this.size);
    }

}
