package unnamed;

import java.util.List;
import java.util.Random;

/**
 * The room a mineshaft starts from. The tree states no size or layout for it, so it is the one
 * block at its corner and places nothing; a corridor or crossing grows from each of its four
 * sides. Its height does not matter: the start moves the whole mineshaft below sea level after.
 */
public class MineshaftRoom extends StructurePiece {
    public MineshaftRoom() {
    }

    public MineshaftRoom(int componentType, Random random, int x, int z) {
        super(componentType);
        this.boundingBox2 = new BoundingBox(x, 0, z, x, 0, z);
    }

    /** Grows the mineshaft from this room; start is the room the mineshaft starts from. */
    public void generate(StructurePiece start, List pieces, Random random) {
        this.postProcess(start, pieces, random);
    }

    @Override
    public void postProcess(StructurePiece start, List pieces, Random random) {
        int depth = this.getComponentType();
        BoundingBox box = this.boundingBox2;
        MineshaftPieces.generateAndAdd(start, pieces, random, box.minX - 1, box.minY, box.minZ, Direction.WEST, depth);
        MineshaftPieces.generateAndAdd(start, pieces, random, box.maxX + 1, box.minY, box.minZ, Direction.EAST, depth);
        MineshaftPieces.generateAndAdd(start, pieces, random, box.minX, box.minY, box.minZ - 1, Direction.NORTH, depth);
        MineshaftPieces.generateAndAdd(start, pieces, random, box.minX, box.minY, box.maxZ + 1, Direction.SOUTH, depth);
    }

    @Override
    public boolean generate(World world, Random random, BoundingBox box) {
        return true;
    }

    @Override
    protected void writeAdditional(NbtCompound tag) {
    }

    @Override
    protected void readAdditional(NbtCompound tag) {
    }
}
