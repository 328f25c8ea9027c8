package unnamed;

import java.util.Random;

/**
 * The start of a nether fortress: its first room near the corner of the start chunk, grown piece
 * by piece (each pending piece, drawn at random, grows its own neighbours) until none is pending.
 */
public class FortressStart extends StructureStart {
    public FortressStart() {
    }

    public FortressStart(World world, Random random, int chunkX, int chunkZ) {
        super(chunkX, chunkZ);
        RoomLayout start = new RoomLayout(random, (chunkX << 4) + 2, (chunkZ << 4) + 2);
        this.children.add(start);
        start.postProcess(start, this.children, random);
        while (!start.extraRooms.isEmpty()) {
            StructurePiece piece = (StructurePiece) start.extraRooms.remove(random.nextInt(start.extraRooms.size()));
            piece.postProcess(start, this.children, random);
        }
        this.updateBoundingBox();
    }
}
