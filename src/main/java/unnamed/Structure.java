package unnamed;

import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

/**
 * A kind of structure spread over the world (villages, mineshafts, monuments ...). When a chunk is
 * generated, every chunk within eight of it is asked whether a structure starts there; a start is
 * built once, kept by chunk, and its pieces are placed chunk by chunk as the chunks they reach are
 * populated.
 *
 * A subclass names the structure (getName or getStructureName), says where one starts (canSpawnAt,
 * isStartChunk or shouldPlace: each of a pair defaults to the other) and builds the start.
 */
public abstract class Structure {
    /** How many chunks from the generated chunk are asked whether a structure starts there. */
    protected int range = 8;
    protected World world;
    protected Random random = new Random();
    /** The same random as random, under the name some subclasses use. */
    protected Random generator = this.random;
    protected Map<Long, StructureStart> starts = Maps.newHashMap();

    public String getName() {
        return this.getStructureName();
    }

    public String getStructureName() {
        return this.getName();
    }

    protected boolean canSpawnAt(int chunkX, int chunkZ) {
        return this.isStartChunk(chunkX, chunkZ);
    }

    protected boolean isStartChunk(int chunkX, int chunkZ) {
        return this.shouldPlace(chunkX, chunkZ);
    }

    protected boolean shouldPlace(int chunkX, int chunkZ) {
        return false;
    }

    protected abstract StructureStart createStart(int chunkX, int chunkZ);

    /** Records the starts of all chunks around chunkX, chunkZ; the primer is not touched. */
    public void generate(ChunkProvider provider, World world, int chunkX, int chunkZ, ChunkPrimer primer) {
        this.world = world;
        for (int x = chunkX - this.range; x <= chunkX + this.range; ++x) {
            for (int z = chunkZ - this.range; z <= chunkZ + this.range; ++z) {
                long key = ChunkPos.asLong(x, z);
                if (!this.starts.containsKey(key)) {
                    // Each chunk gets its own sequence, so the answer does not depend on the order chunks come in.
                    this.random.setSeed(world.getSeededRandom(x, z, this.getName().hashCode()).nextLong());
                    if (this.canSpawnAt(x, z)) {
                        this.starts.put(key, this.createStart(x, z));
                    }
                }
            }
        }
    }

    /** Places the parts of every start that reach into the 16 by 16 columns next to the chunk's corner; whether any did. */
    public boolean generateStructure(World world, Random random, ChunkPos chunk) {
        int minX = (chunk.x << 4) + 8;
        int minZ = (chunk.z << 4) + 8;
        BoundingBox box = new BoundingBox(minX, 0, minZ, minX + 15, 255, minZ + 15);
        boolean placed = false;
        // A copy: placing pieces may generate a chunk, whose generate adds starts to the map.
        for (StructureStart start : new ArrayList<>(this.starts.values())) {
            if (start.getBlocks() && start.getBoundingBox().intersectsWith(box)) {
                start.pruneChildren(world, random, box);
                placed = true;
            }
        }
        return placed;
    }

    public boolean generate(World world, Random random, ChunkPos chunk) {
        return this.generateStructure(world, random, chunk);
    }

    /** Whether pos lies in a piece of one of the starts. */
    public boolean isInside(BlockPos pos) {
        return this.findPieceAt(pos) != null;
    }

    public boolean isInside(World world, BlockPos pos) {
        this.world = world;
        return this.isInside(pos);
    }

    public boolean isInsideStructure(BlockPos pos) {
        return this.isInside(pos);
    }

    public boolean isStructureBlock(World world, BlockPos pos) {
        return this.isInside(world, pos);
    }

    private StructurePiece findPieceAt(BlockPos pos) {
        for (StructureStart start : this.starts.values()) {
            if (start.getBlocks() && start.getBoundingBox().isVecInside(pos)) {
                Iterator iterator = start.getChildren().iterator();
                while (iterator.hasNext()) {
                    StructurePiece piece = (StructurePiece) iterator.next();
                    if (piece.getBoundingBox().isVecInside(pos)) {
                        return piece;
                    }
                }
            }
        }
        return null;
    }

    /** The centre of the first piece of the known start nearest to pos, or null when none is known. */
    public BlockPos getNearestStructurePos(World world, BlockPos pos) {
        this.world = world;
        BlockPos nearest = null;
        double best = Double.MAX_VALUE;
        for (StructureStart start : this.starts.values()) {
            if (start.getBlocks() && !start.getChildren().isEmpty()) {
                BlockPos center = ((StructurePiece) start.getChildren().get(0)).getSize2();
                double distance = center.distanceSq(pos);
                if (distance < best) {
                    best = distance;
                    nearest = center;
                }
            }
        }
        return nearest;
    }
}
