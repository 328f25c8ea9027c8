package unnamed;

import java.util.Random;

/**
 * The start of an ocean monument: its main building, centred on the middle of the start chunk
 * (the 29 blocks around it that the monument checks are all water biomes), facing a random
 * horizontal way.
 */
public class MonumentStart extends StructureStart {
    public MonumentStart() {
    }

    public MonumentStart(World world, Random random, int chunkX, int chunkZ) {
        super(chunkX, chunkZ);
        int x = chunkX * 16 + 8 - 29;
        int z = chunkZ * 16 + 8 - 29;
        this.children.add(new MainBuildingPiece(random, x, z, Direction.byHorizontalIndex(random.nextInt(4))));
        this.updateBoundingBox();
    }
}
