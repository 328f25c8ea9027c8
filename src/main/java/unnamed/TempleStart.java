package unnamed;

import java.util.Random;

/** The start of a temple: the one building its chunk's biome has, at the chunk's corner. */
public class TempleStart extends StructureStart {
    public TempleStart() {
    }

    public TempleStart(World world, Random random, int chunkX, int chunkZ) {
        super(chunkX, chunkZ);
        Biome biome = world.getBiomeProvider().getBiome(new BlockPos(chunkX * 16 + 8, 0, chunkZ * 16 + 8), null);
        if (biome == Biome.JUNGLE) {
            this.children.add(new TrappedStructurePiece(random, chunkX * 16, chunkZ * 16));
        } else {
            this.children.add(new WitchHut(random, chunkX * 16, chunkZ * 16));
        }
        this.updateBoundingBox();
    }
}
