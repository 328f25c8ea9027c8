package unnamed;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

/**
 * The fortresses of the nether. The nether is cut into regions of 16 by 16 chunks, each with one
 * candidate chunk at least four chunks in from its edges; a fortress starts there in one region
 * of three. The tree names no creatures that spawn in one.
 */
public class FortressFeature extends Structure {
    private static final int REGION = 16;
    private final List monsters = Lists.newArrayList();

    @Override
    public String getName() {
        return "Fortress";
    }

    @Override
    protected boolean shouldPlace(int chunkX, int chunkZ) {
        int regionX = Math.floorDiv(chunkX, REGION);
        int regionZ = Math.floorDiv(chunkZ, REGION);
        Random random = this.world.getSeededRandom(regionX, regionZ, 30084232);
        int startX = regionX * REGION + 4 + random.nextInt(REGION - 8);
        int startZ = regionZ * REGION + 4 + random.nextInt(REGION - 8);
        return chunkX == startX && chunkZ == startZ && random.nextInt(3) == 0;
    }

    @Override
    protected StructureStart createStart(int chunkX, int chunkZ) {
        return new FortressStart(this.world, this.random, chunkX, chunkZ);
    }

    /** The spawn entries of the monsters that spawn inside a fortress. */
    public List getMonsters() {
        return this.monsters;
    }
}
