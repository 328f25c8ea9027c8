package unnamed;

import java.util.Random;

/**
 * The strongholds of a world: three of them, on a ring around the world's origin, a third of a turn
 * apart from an angle drawn from the world seed, each between 40 and 72 chunks out.
 */
public class MapGenStronghold extends Structure {
    private static final int COUNT = 3;
    private ChunkPos[] positions;
    private long positionsSeed;

    @Override
    public String getName() {
        return "Stronghold";
    }

    @Override
    protected boolean shouldPlace(int chunkX, int chunkZ) {
        for (ChunkPos position : this.getPositions()) {
            if (position.x == chunkX && position.z == chunkZ) {
                return true;
            }
        }
        return false;
    }

    /** The start chunks of this world's strongholds, worked out once from its seed. */
    private ChunkPos[] getPositions() {
        if (this.positions == null || this.positionsSeed != this.world.getSeed()) {
            Random random = new Random(this.world.getSeed());
            double angle = random.nextDouble() * Math.PI * 2.0D;
            this.positions = new ChunkPos[COUNT];
            for (int i = 0; i < COUNT; ++i) {
                double distance = 40.0D + random.nextDouble() * 32.0D;
                this.positions[i] = new ChunkPos((int) Math.round(Math.cos(angle) * distance), (int) Math.round(Math.sin(angle) * distance));
                angle += Math.PI * 2.0D / COUNT;
            }
            this.positionsSeed = this.world.getSeed();
        }
        return this.positions;
    }

    @Override
    protected StructureStart createStart(int chunkX, int chunkZ) {
        return new StrongholdStructureStart(this.world, this.random, chunkX, chunkZ);
    }
}
